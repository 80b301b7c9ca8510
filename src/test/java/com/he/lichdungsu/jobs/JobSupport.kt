package com.he.lichdungsu.jobs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.view.MotionEvent
import android.view.View
import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.domain.model.api.response.CartResponseModel
import com.he.lichdungsu.presentation.activities.ContainerActivity
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment
import butterknife.internal.DebouncingOnClickListener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A ContainerActivity built to show [clazz], as the app's open(...) asks for it; not yet started. */
fun buildScreen(clazz: Class<*>, args: Bundle? = null): ActivityController<ContainerActivity> {
    val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS, clazz).putExtra(ContainerActivity.EXTRA_FRAGMENT_ARGS, args)
    return Robolectric.buildActivity(ContainerActivity::class.java, intent)
}

/** Opens [clazz] in a ContainerActivity, as the app's open(...) does. */
fun openScreen(clazz: Class<*>, args: Bundle? = null): ContainerActivity = buildScreen(clazz, args).setup().get()

/** The fragment of the screen [from] asked to open last. */
fun shownNext(from: Activity): Class<*>? =
        shadowOf(from).nextStartedActivity.getSerializableExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS) as Class<*>?

/** Detaches the fragment of [screen] and attaches it again, as a back stack or pager does: its views are built anew, without onCreate. */
fun rebuildView(screen: ContainerActivity) = screen.supportFragmentManager.run {
    val fragment = findFragmentById(R.id.container)!!
    beginTransaction().detach(fragment).commitNow()
    beginTransaction().attach(fragment).commitNow()
}

/** The home screen's tab fragment of class [clazz]. */
fun <T : Fragment> homeTabFragment(home: ContainerActivity, clazz: Class<T>): T {
    val container = home.supportFragmentManager.findFragmentById(R.id.container) as ContainerHomeFragment
    return container.childFragmentManager.fragments.filterIsInstance(clazz).single()
}

/** Selects tab [index] of the home screen and gives its fragment. */
fun <T : Fragment> homeTab(home: ContainerActivity, index: Int, clazz: Class<T>): T {
    home.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
    return homeTabFragment(home, clazz)
}

/** A finger put down and lifted at (x, y) of [view]. */
fun tap(view: View, x: Float, y: Float) {
    val t = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
}

/** Test-only: marks the cached user as paid until far ahead, to show the gated screens open. */
fun makeCachedUserPaid() {
    CApplication.getInstance().userSharePref!!.apply {
        premium_status = true
        info_cart = CartResponseModel().apply { cart_expire = "2999-12-31" }
    }
}

/**
 * A click on a ButterKnife-bound view, then the main looper runs. ButterKnife ignores clicks until a
 * runnable it posts has run; with the paused looper (and a looper reset between tests) that runnable
 * may never run, so it is let through as a frame later would.
 */
fun click(view: View) {
    DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.set(null, true)
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** A click on the view [id] under [root]. */
fun click(root: View, id: Int) = click(root.findViewById<View>(id))

/** A click on the view [id] of [screen]. */
fun click(screen: Activity, id: Int) = click(screen.findViewById<View>(id))

/** The draw pass of a frame: runs the view tree's draw listeners, as a device does on each frame. */
fun drawFrame(view: View) {
    view.viewTreeObserver.javaClass.getMethod("dispatchOnDraw").invoke(view.viewTreeObserver)
}
