/*
 * Shows the introduction slides. When the user taps the final slide, it opens the splash screen
 * and stores true under KEY_FIRST_SLIDE.
 */
package com.he.lichdungsu.presentation.fragment

import android.view.View
import com.chabbal.slidingdotsplash.OnItemClickListener
import com.chabbal.slidingdotsplash.SlidingSplashView
import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.common.utils.ConstantPref
import com.he.lichdungsu.common.utils.putBoolPref

class IntroduceFragment : BaseFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_introduce
    }

    override fun initView() {
        super.initView()
        // This relies on initView running only once the fragment's view exists; otherwise view!!
        // throws.
        val splash = view!!.findViewById<SlidingSplashView>(R.id.splash)
        splash.setOnItemClickListener(object : OnItemClickListener {
            override fun onPagerItemClick(view: View?, position: Int) {
                // Tapping the last slide leaves the introduction and remembers it was seen
                if (position == 2) {
                    open(SplashFragment::class.java)
                    // The flag is written only while an activity is attached, and only after
                    // navigation has been requested.
                    activity?.let {
                        it.putBoolPref(ConstantPref.KEY_FIRST_SLIDE, true)
                    }
                }
            }

        })
    }

}
