package com.he.lichdungsu

import android.provider.Settings
import android.support.v4.view.ViewPager
import android.support.design.widget.TabLayout
import com.chabbal.slidingdotsplash.SlidingSplashView
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.utils.getBoolPref
import com.he.lichdungsu.presentation.activities.ContainerActivity
import com.he.lichdungsu.presentation.activities.SplashActivity
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, as a person sees it: the intro slides on a first run, the third slide leads to the
 * splash, which gets a token from the backend and opens the home screen with its five tabs.
 * Run alone (README) it prints what the home screen shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : BackendTest() {

    @Test
    fun introThenSplashOpensHomeWithFiveTabs() {
        // A device has an ANDROID_ID, which the splash sends as the device id; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val intro = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val slides = intro.findViewById<SlidingSplashView>(R.id.splash)
        val pager = slides.getChildAt(0) as ViewPager
        pager.setCurrentItem(2, false)
        waitFor("the third slide") { pager.width > 0 && pager.scrollX == 2 * pager.width }
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }.performClick()
        assertTrue(intro.getBoolPref("KEY_FIRST_SLIDE"))

        val splash = startNext(intro, ContainerActivity::class.java)
        waitFor("the token") { shadowOf(splash).peekNextStartedActivity() != null }
        assertNotNull(CApplication.getInstance().userSharePref?.token)

        val home = startNext(splash, ContainerActivity::class.java)
        val fragment = home.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(fragment is ContainerHomeFragment)
        assertEquals(5, home.findViewById<TabLayout>(R.id.tabs).tabCount)
        waitFor("the month grid") { shownTexts(home.window.decorView).size > 40 }

        println("Home screen shows: " + shownTexts(home.window.decorView).joinToString(" | "))
        println("Picture: " + screenshot(home, "home").absolutePath)
    }
}
