package com.he.lichdungsu.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.di.module.ApiModule
import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import com.he.lichdungsu.presentation.activities.ContainerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens [clazz] in a ContainerActivity, as `open(...)` does. */
fun screen(clazz: Class<*>): ContainerActivity = Robolectric.buildActivity(ContainerActivity::class.java,
        Intent(CApplication.getInstance(), ContainerActivity::class.java).putExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS, clazz)).setup().get()

/** A device that opened the app but has no account: stores the splash's anonymous token. */
fun anonymous() = ApiModule(CApplication.getInstance()).let { m ->
    val gson = m.providesGson()
    val token = m.provideTokenApi(m.provideRetrofitAdmin(gson, m.provideHttpLoggingInterceptor())).getToken().blockingFirst().body()!!.data!!.token
    UserResponseModel().apply { this.token = token }.savePref(CApplication.getInstance(), gson)
}

/** Taps [view] and lets the main looper run, as ButterKnife's click debouncing needs before the next tap. */
fun tap(view: View) {
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
