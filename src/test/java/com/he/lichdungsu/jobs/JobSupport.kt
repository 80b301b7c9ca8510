package com.he.lichdungsu.jobs

import android.content.Intent
import android.os.Bundle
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
import com.he.lichdungsu.common.di.module.ApiModule
import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Opens [clazz] in a ContainerActivity, as the app's open(...) does. */
fun openScreen(clazz: Class<*>, args: Bundle? = null): ContainerActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS, clazz).putExtra(ContainerActivity.EXTRA_FRAGMENT_ARGS, args)
    return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
}

/** Selects tab [index] of the home screen and gives its fragment. */
fun <T : Fragment> homeTab(home: ContainerActivity, index: Int, clazz: Class<T>): T {
    home.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
    val container = home.supportFragmentManager.findFragmentById(R.id.container) as ContainerHomeFragment
    return container.childFragmentManager.fragments.filterIsInstance(clazz).first()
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

/** A visitor as the splash leaves one: the anonymous token from get_token, no account. */
fun visitor() {
    val app = CApplication.getInstance()
    val module = ApiModule(app)
    val gson = module.providesGson()
    val token = module.provideTokenApi(module.provideRetrofitAdmin(gson, module.provideHttpLoggingInterceptor()))
            .getToken().blockingFirst().body()!!.data!!.token
    UserResponseModel().apply { this.token = token }.savePref(app, gson)
}

/**
 * A click on a ButterKnife-bound view. ButterKnife ignores clicks until a runnable it posts has run;
 * with the paused looper (and a looper reset between tests) that runnable may never run, so it is
 * let through as a frame later would.
 */
fun click(view: View) {
    DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.set(null, true)
    view.performClick()
}

/** The draw pass of a frame: runs the view tree's draw listeners, as a device does on each frame. */
fun drawFrame(view: View) {
    view.viewTreeObserver.javaClass.getMethod("dispatchOnDraw").invoke(view.viewTreeObserver)
}
