/*
 * Single activity that shows whatever fragment class its launch intent names, built by reflection.
 * Back presses go to that fragment first, and closing it plays a slide-out animation.
 */
package com.he.lichdungsu.presentation.activities

import android.content.Intent
import android.support.v4.app.Fragment

import com.he.lichdungsu.R
import com.he.lichdungsu.presentation.fragment.BaseFragment
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment

class ContainerActivity : BaseAbstractActivity() {
    companion object {
        const val EXTRA_FRAGMENT_CLASS = "com.he.lichdungsu.EXTRA_FRAGMENT_CLASS"
        const val EXTRA_FRAGMENT_ARGS = "com.he.lichdungsu.EXTRA_FRAGMENT_ARGS"
        /**
         * The default requestCode of -1 means a plain launch with no result expected; any other
         * value starts the activity for a result under that code.
         */
        fun start(fragment: Fragment,
                  intent: Intent,
                  requestCode: Int = -1) {
            if (requestCode == -1)
                fragment.startActivity(intent)
            else
                fragment.startActivityForResult(intent, requestCode)
        }
    }

    private var fragment: BaseFragment? = null
    /**
     * The class extra must name a class with a public no-argument constructor. If the extras or
     * the class are missing, this returns null and the base activity adds no fragment.
     */
    override fun getInstanceFragment(): Fragment? {
        intent.extras?.let {
            (it.getSerializable(EXTRA_FRAGMENT_CLASS) as? Class<*>)?.let { clazz ->
                val fragmentInstance = clazz.getConstructor().newInstance() as Fragment
                it.getBundle(EXTRA_FRAGMENT_ARGS)?.apply {
                    fragmentInstance.arguments = this
                }
                // The fragment is kept only when it is a BaseFragment, because only those can take
                // part in back handling.
                fragment = fragmentInstance as? BaseFragment
                return fragmentInstance
            }
        }
        return null
    }

    override fun onBackPressed() {
        // A true result means the fragment handled Back itself, so the activity neither pops nor
        // finishes.
        if (fragment?.onBackPressed() == true){
            return
        }
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // A ContainerHomeFragment host closes with the default transition; every other host slides
        // out to the right.
        if (fragment is ContainerHomeFragment) return
        overridePendingTransition(R.anim.hold, R.anim.slide_to_right)
    }
}
