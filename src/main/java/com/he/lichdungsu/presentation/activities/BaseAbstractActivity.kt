/*
 * Base activity that sets up a shared layout in full-screen mode and hosts fragments in it. On
 * creation it asks the subclass for an initial fragment and places it in R.id.container. Later
 * screens are swapped in through replaceFragment.
 */
package com.he.lichdungsu.presentation.activities

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.autoFullScreen
import com.he.lichdungsu.common.extensions.fullScreen

abstract class BaseAbstractActivity :AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        fullScreen(this)
        autoFullScreen(this)
        // When the subclass returns null, the container stays empty; the initial fragment is not
        // put on the back stack.
        getInstanceFragment()?.let {
            supportFragmentManager.beginTransaction().replace(R.id.container, it).commit()
        }
    }

    /**
     * Back stack entries are named by the fragment's simple class name, so Back pops the
     * replacement off again.
     */
    open fun replaceFragment(idRes: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(idRes, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()

    }
    abstract fun getInstanceFragment(): Fragment?
}
