/*
 * Robolectric tests that drive the app's Facebook and Google sign-in and account-linking screens
 * up to the point where a deep-link activity returns, then check the user the app has stored.
 * signIn taps a screen's button, checks that the activity it started is the expected deep-link
 * class, and feeds a prepared result back through Robolectric's shadow; fbData builds the Facebook
 * payload as a JSON string extra. Each test that completes a login or link first waits with
 * waitFor for a visible sign, such as a started activity or a view changing, before it reads the
 * stored user.
 */
package com.he.lichdungsu.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.he.lichdungsu.BackendTest
import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.domain.model.api.request.SocialRequestModel
import com.he.lichdungsu.presentation.activities.DeepLinkFBActivity
import com.he.lichdungsu.presentation.activities.DeepLinkGoogleActivity
import com.he.lichdungsu.presentation.fragment.menu.LoginFragment
import com.he.lichdungsu.presentation.fragment.menu.MenuFragment
import com.he.lichdungsu.presentation.fragment.menu.PremiumFragment
import com.he.lichdungsu.presentation.fragment.menu.ProfileFragment
import com.he.lichdungsu.signUpByEmail
import com.he.lichdungsu.visitor
import com.he.lichdungsu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Issue 12: Facebook and Google sign-in. The sign-in services can't be reached here, so each test
 * stands in for them: it hands the calling screen the result DeepLinkFBActivity (`fb_data`) or
 * DeepLinkGoogleActivity (`gg_data`) returns, and the app's own code goes on from there.
 */
@RunWith(RobolectricTestRunner::class)
class SocialJobsTest : BackendTest() {
    /**
     * A getter, so the application instance is looked up on each use rather than captured when the
     * test object is built.
     */
    private val app get() = CApplication.getInstance()
    /**
     * Also read afresh on each use, so assertions see the user as saved after the login; it can be
     * null, hence the safe calls below.
     */
    private val user get() = app.userSharePref

    @Test
    fun theSignInActivitiesStartTheirSdks() {
        // The system creates the Facebook SDK's provider, which initialises the SDK, as the app starts.
        app.contentResolver.acquireContentProviderClient("com.he.lichdungsu.FacebookInitProvider")!!.close()
        // setup() runs the activity through create, start and resume, and by then it has asked for
        // the SDK's own screen for a result.
        val fb = Robolectric.buildActivity(DeepLinkFBActivity::class.java).setup().get()
        assertEquals("com.facebook.FacebookActivity", shadowOf(fb).nextStartedActivityForResult.intent.component!!.className)
        val gg = Robolectric.buildActivity(DeepLinkGoogleActivity::class.java).setup().get()
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                shadowOf(gg).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aFailedFacebookProfileRequestIsNoLogin() {
        // Robolectric builds a fresh application for each test, so the provider is acquired again
        // before the activity is set up.
        app.contentResolver.acquireContentProviderClient("com.he.lichdungsu.FacebookInitProvider")!!.close()
        val fb = Robolectric.buildActivity(DeepLinkFBActivity::class.java).setup().get()
        // The Graph request failed: the SDK calls back with no object.
        fb.onCompleted(null, null)
        assertTrue(fb.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fb).resultCode)
        // The safe call lets this pass both when no result intent was set and when it lacks
        // fb_data.
        assertNull(shadowOf(fb).resultIntent?.getStringExtra("fb_data"))
    }

    @Test
    fun logInWithFacebook() {
        visitor()
        val login = openScreen(LoginFragment::class.java)
        // The time suffix gives each run an id that no earlier account carries, and fbData derives
        // the email from it.
        val id = "fb${System.nanoTime()}"
        signIn(login, R.id.view_fb, DeepLinkFBActivity::class.java, Activity.RESULT_OK, fbData(id))
        // The login screen has started its next activity only once it has handled the result, so
        // that start marks the end of the wait.
        waitFor("the login") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(id, user?.fb_id)
        // The expected name is the one fbData puts in the payload.
        assertEquals("Chi Facebook", user?.nameDisplay)
        assertEquals(PremiumFragment::class.java, shownNext(login))
    }

    @Test
    fun logInWithGoogleAfterACancelledTry() {
        visitor()
        val login = openScreen(LoginFragment::class.java)
        // A cancelled Google result with no data; the two checks that follow show that nothing was
        // stored and no screen was opened, so the second try starts from a clean state.
        signIn(login, R.id.view_google, DeepLinkGoogleActivity::class.java, Activity.RESULT_CANCELED, null)
        assertNull(user?.id)
        assertNull(shadowOf(login).peekNextStartedActivity())
        val account = SocialRequestModel().apply { gg_id = "g${System.nanoTime()}"; email = "$gg_id@gmail.com"; full_name = "Dũng Google" }
        signIn(login, R.id.view_google, DeepLinkGoogleActivity::class.java, Activity.RESULT_OK, Intent().putExtra("gg_data", account))
        waitFor("the login") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(account.email, user?.email)
        assertEquals("Dũng Google", user?.nameDisplay)
    }

    @Test
    fun linkFacebookFromTheMenu() {
        signUpByEmail()
        val menu = openScreen(MenuFragment::class.java)
        val id = "fb${System.nanoTime()}"
        signIn(menu, R.id.view_connect_fb, DeepLinkFBActivity::class.java, Activity.RESULT_OK, fbData(id))
        // The menu shows its connected-Facebook view once the link has gone through.
        waitFor("the link") { menu.findViewById<View>(R.id.view_connected_fb).isShown }
        assertEquals(id, user?.fb_id)
        assertEquals("Người Thử", menu.findViewById<TextView>(R.id.tv_fb_name).text.toString())
    }

    @Test
    fun linkFacebookFromTheProfile() {
        // The sign-up result is kept so that the email can be compared after linking.
        val signed = signUpByEmail()
        val profile = openScreen(ProfileFragment::class.java)
        val id = "fb${System.nanoTime()}"
        signIn(profile, R.id.view_connect_fb, DeepLinkFBActivity::class.java, Activity.RESULT_OK, fbData(id))
        // Linking is taken as done once the connect button is no longer shown.
        waitFor("the link") { !profile.findViewById<View>(R.id.view_connect_fb).isShown }
        assertEquals(id, user?.fb_id)
        // The account keeps its signed-up email even though fbData carries a different one.
        assertEquals(signed.email, user?.email)
    }

    /** Taps [button], which asks for [deepLink]'s result, and hands the screen that result. */
    private fun signIn(screen: Activity, button: Int, deepLink: Class<*>, resultCode: Int, data: Intent?) {
        click(screen, button)
        // nextStartedActivity removes the intent from Robolectric's queue, so a second signIn in
        // the same test reads only the newer start.
        val request = shadowOf(screen).nextStartedActivity
        assertEquals(deepLink.name, request.component!!.className)
        // receiveResult matches the request to the screen's own startActivityForResult call and
        // delivers the code and data to that screen's result handling.
        shadowOf(screen).receiveResult(request, resultCode, data)
    }

    /** What DeepLinkFBActivity returns: the Graph `me` JSON. */
    private fun fbData(id: String) = Intent().putExtra("fb_data", """{"id":"$id","name":"Chi Facebook","email":"$id@example.com"}""")
}
