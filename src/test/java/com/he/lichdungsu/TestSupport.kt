package com.he.lichdungsu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.he.lichdungsu.common.ApiExceptionInterceptor
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.MyServiceInterceptor
import com.he.lichdungsu.common.di.module.ApiModule
import com.he.lichdungsu.domain.api.EventApi
import com.he.lichdungsu.domain.api.UserApi
import com.he.lichdungsu.domain.model.api.request.UserRequestModel
import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Starts the backend stand-in on the port the app's base_url names, for every test class that extends it. */
abstract class BackendTest {
    companion object {
        const val PORT = 8089

        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendServer.start(PORT)

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    /**
     * EventBus.getDefault() lives as long as the JVM, while each test has its own application: a fresh
     * bus keeps the screens a test leaves open from answering the next test's events.
     */
    @After
    fun freshEventBus() = EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }
}

/** Runs [block] with the backend stand-in stopped, then starts it again. */
fun whileBackendStopped(block: () -> Unit) {
    BackendServer.stop()
    try {
        block()
    } finally {
        BackendServer.start(BackendTest.PORT)
    }
}

/** Runs the main looper until [done] holds, while the app's Rx work runs on other threads. */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** Starts the activity that [from] asked for last, as the system would. */
fun <T : Activity> startNext(from: Activity, clazz: Class<T>): T {
    // Through a Parcel, as the system hands an intent on: the new screen gets copies of its extras.
    val parcel = Parcel.obtain()
    shadowOf(from).nextStartedActivity.writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    val intent: Intent = Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    return Robolectric.buildActivity(clazz, intent).setup().get()
}

/** The texts shown under [view], in layout order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first EditText under [view], if any. */
fun findEditText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findEditText(group.getChildAt(it)) } }

/** Draws [activity]'s window into target/[name].png. */
fun screenshot(activity: Activity, name: String): File {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/$name.png")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** A visitor as the splash leaves one: the anonymous token from get_token stored, no account. */
fun visitor() {
    val app = CApplication.getInstance()
    val module = ApiModule(app)
    val gson = module.providesGson()
    val token = module.provideTokenApi(module.provideRetrofitAdmin(gson, module.provideHttpLoggingInterceptor()))
            .getToken().blockingFirst().body()!!.data!!.token
    UserResponseModel().apply { this.token = token }.savePref(app, gson)
}

/** The app's main Retrofit, which adds the stored user's token, built as the app's DI builds it. */
private fun appRetrofit(module: ApiModule) =
        module.provideRetrofit(module.providesGson(), module.provideHttpLoggingInterceptor(), MyServiceInterceptor(), ApiExceptionInterceptor())

fun userApi(): UserApi = ApiModule(CApplication.getInstance()).let { it.provideUserApi(appRetrofit(it)) }

fun eventApi(): EventApi = ApiModule(CApplication.getInstance()).let { it.provideEventApi(appRetrofit(it)) }

/**
 * Signs a new user up by e-mail on the backend through the app's own APIs and stores it as the app
 * does after a sign-up, so that a test starts logged in (a free user).
 */
fun signUpByEmail(email: String = "user${System.nanoTime()}@example.com", password: String = "secret1"): UserResponseModel {
    visitor()
    val app = CApplication.getInstance()
    val request = UserRequestModel().apply { account = email; this.password = password; full_name = "Người Thử"; type = UserRequestModel.EMAIL }
    return userApi().createUser(request).blockingFirst().body()!!.data!!.also { it.savePref(app, ApiModule(app).providesGson()) }
}
