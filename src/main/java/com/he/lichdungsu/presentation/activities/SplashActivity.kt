/*
 * Launch activity that computes the app key hash when created and picks its first screen from a
 * saved flag: SplashFragment once KEY_FIRST_SLIDE is true, IntroduceFragment otherwise.
 */
package com.he.lichdungsu.presentation.activities

import android.os.Bundle
import android.support.v4.app.Fragment

import com.he.lichdungsu.common.extensions.generateKeyHash
import com.he.lichdungsu.common.utils.ConstantPref
import com.he.lichdungsu.common.utils.getBoolPref
import com.he.lichdungsu.presentation.fragment.IntroduceFragment
import com.he.lichdungsu.presentation.fragment.SplashFragment

class SplashActivity : BaseAbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change.
        generateKeyHash(this@SplashActivity)
    }

    override fun getInstanceFragment(): Fragment? {
        return if (this.getBoolPref(ConstantPref.KEY_FIRST_SLIDE)) SplashFragment() else IntroduceFragment()
    }
}
