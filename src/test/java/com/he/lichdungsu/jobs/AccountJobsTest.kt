/*
 * Drives the account flows through the real screens against the local backend that BackendTest
 * starts: phone and e-mail sign-up, login, password recovery, profile edits, phone linking and
 * logout. Each test seeds its state with the shared helpers (visitor, signUpByEmail and direct API
 * calls). It then types and clicks as a user would, and uses waitFor so the app's background calls
 * can return. Only then does it assert on the stored user, toasts, dialogs and the next screen.
 * SMS codes are read back from what the backend prints, which captureConsole copies aside before
 * each test.
 */
package com.he.lichdungsu.jobs

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.he.lichdungsu.BackendTest
import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.utils.getStringPref
import com.he.lichdungsu.domain.model.api.request.EventRequest
import com.he.lichdungsu.domain.model.api.request.UserRequestModel
import com.he.lichdungsu.presentation.activities.ContainerActivity
import com.he.lichdungsu.presentation.activities.SplashActivity
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment
import com.he.lichdungsu.presentation.fragment.home.HiepKyFragment
import com.he.lichdungsu.presentation.fragment.menu.LoginFragment
import com.he.lichdungsu.presentation.fragment.menu.PremiumFragment
import com.he.lichdungsu.presentation.fragment.menu.ProfileFragment
import com.he.lichdungsu.presentation.fragment.menu.RecoveryFragment
import com.he.lichdungsu.presentation.fragment.menu.RegisterFragment
import com.he.lichdungsu.eventApi
import com.he.lichdungsu.findEditText
import com.he.lichdungsu.signUpByEmail
import com.he.lichdungsu.startNext
import com.he.lichdungsu.userApi
import com.he.lichdungsu.visitor
import com.he.lichdungsu.waitFor
import com.he.lichdungsu.whileBackendStopped
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.util.Calendar

/** Issue 7: the account jobs, each through its screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : BackendTest() {
    /**
     * Getters rather than stored values, so every assertion reads what the current application has
     * stored at that moment.
     */
    private val app get() = CApplication.getInstance()
    private val user get() = app.userSharePref
    /**
     * JUnit makes a new instance for each test, so this buffer holds only what the current test
     * printed; it is never cleared within a test.
     */
    private val console = ByteArrayOutputStream()
    /**
     * The real System.out, kept so that output still reaches it and restoreConsole can put it
     * back.
     */
    private lateinit var stdout: PrintStream

    /** The stand-in prints the SMS it "sends" on the console; the tests read the code from there. */
    @Before
    fun captureConsole() {
        stdout = System.out
        System.setOut(PrintStream(object : OutputStream() {
            // Each byte goes both into console and to the original stream, so the test log still
            // shows everything.
            override fun write(b: Int) = console.write(b).also { stdout.write(b) }
        }, true))
        // Gives the device an ANDROID_ID, which the app sends as its device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    }

    /**
     * Runs after every test, even a failed one, so later tests print to the real stdout.
     */
    @After
    fun restoreConsole() = System.setOut(stdout)

    @Test
    fun registerByPhoneWithTheOtpThenGiveAnEmail() {
        // Starts as an anonymous visitor that holds only a token, as the splash leaves one.
        visitor()
        val phone = newPhone()
        val register = startPhoneSignUp(phone)
        // The code is the one the backend printed for the SMS that the previous step asked for.
        type(register, R.id.ed_verification_code to lastOtp())
        click(register, R.id.btn_register)
        waitForEmailPrompt()
        // The phone is stored at login, before any e-mail has been given.
        assertEquals(phone, user?.phone)
        // nanoTime keeps the e-mail unique against a backend that keeps earlier accounts.
        answerPrompt("an${System.nanoTime()}@example.com")
        waitFor("the screen to close") { register.isFinishing }
        // The result code that the caller of this screen receives.
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        assertTrue(user!!.email!!.startsWith("an"))
    }

    @Test
    fun activateAPhoneSignUpByCodeFromANewRegisterScreen() {
        // An account that holds an e-mail, used later to provoke the refusal.
        val taken = signUpByEmail().email!!
        // Back to an anonymous visitor, so the phone sign-up starts logged out.
        visitor()
        val phone = newPhone()
        // Leaves a sign-up waiting for its OTP and closes that screen, so activation has to go
        // through tv_active on a new register screen.
        startPhoneSignUp(phone).finish()
        val register = openScreen(RegisterFragment::class.java)
        click(register, R.id.tv_active)
        type(register, R.id.ed_phone to phone, R.id.ed_verification_code to lastOtp())
        click(register, R.id.btn_register)
        waitFor("the login") { user?.phone == phone }
        // An e-mail another account holds is refused, and the screen says so.
        waitForEmailPrompt()
        answerPrompt(taken)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Email đã được sử dụng" }
        // The refused e-mail is not stored.
        assertNull(user?.email)
    }

    @Test
    fun registerByEmailFromTheLoginScreenLogsIn() {
        visitor()
        val login = openScreen(LoginFragment::class.java)
        // The bell has no use on the login screen.
        assertEquals(View.GONE, login.findViewById<View>(R.id.btn_right).visibility)
        click(login, R.id.btn_register)
        // Kept so that the register screen's result can be handed back to login further down.
        val request = shadowOf(login).peekNextStartedActivityForResult()
        val register = startNext(login, ContainerActivity::class.java)
        val email = "b${System.nanoTime()}@example.com"
        type(register, R.id.ed_username to email, R.id.ed_password to "secret1", R.id.ed_re_password to "secret1", R.id.ed_full_name to "Bình")
        click(register, R.id.btn_register)
        waitFor("the sign-up") { register.isFinishing }
        assertEquals(email, user?.email)
        // Hands the register screen's result back to login as the system would; login then moves
        // on to PremiumFragment.
        shadowOf(login).receiveResult(request.intent, shadowOf(register).resultCode, null)
        assertEquals(PremiumFragment::class.java, shownNext(login))
        // The same account again within 3 minutes is refused on the device.
        val again = openScreen(RegisterFragment::class.java)
        type(again, R.id.ed_username to email, R.id.ed_password to "secret1", R.id.ed_re_password to "secret1", R.id.ed_full_name to "Bình")
        click(again, R.id.btn_register)
        // No waitFor: the refusal appears at once, with no server call.
        assertEquals("Vui lòng quay lại sau 3 phút", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTakenPhoneOffersLoginOrRecovery() {
        signUpByEmail()
        val phone = newPhone()
        // Links the phone to the signed-up user through the API, so the register screen finds it
        // taken.
        userApi().updatePhone(UserRequestModel().apply { this.phone = phone }).blockingFirst()
        // Logs out to an anonymous visitor before trying to register the same number.
        visitor()
        val register = openScreen(RegisterFragment::class.java)
        type(register, R.id.ed_username to phone, R.id.ed_password to "secret1", R.id.ed_re_password to "secret1", R.id.ed_full_name to "An")
        click(register, R.id.btn_register)
        waitFor("the choice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The recovery choice in that dialog leads to the recovery screen.
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_forget))
        assertEquals(RecoveryFragment::class.java, shownNext(register))
    }

    @Test
    fun logInOnceWithAWrongPasswordThenTheRightOne() {
        val email = "c${System.nanoTime()}@example.com"
        val id = signUpByEmail(email, "secret1").id
        visitor()
        val login = openScreen(LoginFragment::class.java)
        type(login, R.id.ed_username to email, R.id.ed_password to "wrong")
        click(login, R.id.btn_login)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Mật khẩu không đúng" }
        // A refused login stores no user id.
        assertNull(user?.id)
        type(login, R.id.ed_password to "secret1")
        click(login, R.id.btn_login)
        // A successful login starts another activity, whose target is checked next.
        waitFor("the login") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(id, user?.id)
        assertEquals(PremiumFragment::class.java, shownNext(login))
    }

    @Test
    fun recoverAPasswordWithTheSmsCode() {
        signUpByEmail(password = "secret1")
        val phone = newPhone()
        userApi().updatePhone(UserRequestModel().apply { this.phone = phone }).blockingFirst()
        visitor()
        val recovery = openScreen(RecoveryFragment::class.java)
        type(recovery, R.id.ed_input to phone)
        click(recovery, R.id.tv_recovery)
        // tv_notify becomes visible at the code step.
        waitFor("the code step") { recovery.findViewById<View>(R.id.tv_notify).isShown }
        type(recovery, R.id.ed_input to lastOtp())
        click(recovery, R.id.tv_recovery)
        waitFor("the password step") { recovery.findViewById<View>(R.id.view_input_password).isShown }
        // Back to the code step and on to the first: the notice and the field still hold the phone.
        recovery.onBackPressed()
        assertTrue(recovery.findViewById<TextView>(R.id.tv_notify).text.contains(phone))
        recovery.onBackPressed()
        assertEquals(phone, recovery.findViewById<EditText>(R.id.ed_input).text.toString())
        // Asking again sends a new SMS; lastOtp takes the latest code on the console.
        click(recovery, R.id.tv_recovery)
        waitFor("the code step again") { recovery.findViewById<View>(R.id.tv_notify).isShown }
        type(recovery, R.id.ed_input to lastOtp())
        click(recovery, R.id.tv_recovery)
        waitFor("the password step again") { recovery.findViewById<View>(R.id.view_input_password).isShown }
        type(recovery, R.id.ed_new_password to "newpass", R.id.ed_re_password to "newpass")
        click(recovery, R.id.tv_recovery)
        waitFor("the change") { recovery.isFinishing }
        val login = UserRequestModel().apply { type = UserRequestModel.PHONE_NUMBER; account = phone; password = "newpass" }
        // Checks on the server that the new password now works for a phone login.
        assertEquals(phone, userApi().login(login).blockingFirst().body()!!.data!!.user!!.phone)
    }

    @Test
    fun viewTheProfileAndChangeTheAddress() {
        val signed = signUpByEmail()
        val profile = openScreen(ProfileFragment::class.java)
        // "Người Thử" is the full name that signUpByEmail registers.
        assertEquals("Người Thử", profile.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(signed.email, profile.findViewById<TextView>(R.id.tv_email).text.toString())
        val address = profile.findViewById<EditText>(R.id.ed_address)
        address.setText("12 Hàng Bạc, Hà Nội")
        // The Done action on the address field is what triggers the save.
        address.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the update") { ShadowToast.getTextOfLatestToast() == "Cập nhật địa chỉ thành công" }
        assertEquals("12 Hàng Bạc, Hà Nội", user?.address)
        // Confirms that the server holds the address, not only the device.
        assertEquals("12 Hàng Bạc, Hà Nội", userApi().getUserInfo().blockingFirst().body()!!.data!!.address)
        // With the server out of reach the address stays, and the screen says so.
        whileBackendStopped {
            address.setText("5 Hàng Đào, Hà Nội")
            address.onEditorAction(EditorInfo.IME_ACTION_DONE)
            // Waits for any toast other than the success one, since the exact error text depends
            // on the failure.
            waitFor("the error") { ShadowToast.getTextOfLatestToast() != "Cập nhật địa chỉ thành công" }
        }
        // The stored address keeps the value from before the failed update.
        assertEquals("12 Hàng Bạc, Hà Nội", user?.address)
    }

    @Test
    fun linkAPhoneFromTheHomeScreenPrompt() {
        signUpByEmail()
        val taken = newPhone()
        userApi().updatePhone(UserRequestModel().apply { this.phone = taken }).blockingFirst()
        // A second sign-up becomes the logged-in user, who has no phone, while the first user
        // holds the number taken.
        signUpByEmail()
        // A number another account holds is refused, and the screen says so.
        val first = openScreen(ContainerHomeFragment::class.java)
        // A single ACTION_UP on the HiepKy tab's nestedScroll raises the phone prompt.
        homeTabFragment(first, HiepKyFragment::class.java).nestedScroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        answerPrompt(taken)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Số điện thoại đã được sử dụng" }
        assertNull(user?.phone)
        // Closes this home screen and opens a new one, on which the prompt is raised again for a
        // free number.
        first.finish()
        val home = openScreen(ContainerHomeFragment::class.java)
        val hiepKy = homeTabFragment(home, HiepKyFragment::class.java)
        hiepKy.nestedScroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val phone = newPhone()
        answerPrompt(phone)
        waitFor("the update") { ShadowToast.getTextOfLatestToast() == "Cập nhật Số điện thoại thành công" }
        assertEquals(phone, user?.phone)
        assertEquals(phone, userApi().getUserInfo().blockingFirst().body()!!.data!!.phone)
    }

    @Test
    fun logOutCancelsRemindersClearsTheUserAndShowsTheSplash() {
        signUpByEmail()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
        // An event for tomorrow, so that the app has a reminder alarm to schedule.
        eventApi().createEvent(EventRequest().apply { title = "Giỗ"; time = tomorrow; isPositive = 1; repeat_type = 0 }).blockingFirst()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val home = openScreen(ContainerHomeFragment::class.java)
        waitFor("the reminder") { alarms.scheduledAlarms.isNotEmpty() }
        // The tabs' event requests are merged over 200 ms; let the last sync land before logging out
        Thread.sleep(1000)
        // After the pause, runs the looper again so that any late sync finishes; the alarm must
        // still be set before logout.
        waitFor("the home screen's syncs") { alarms.scheduledAlarms.isNotEmpty() }
        val profile = openScreen(ProfileFragment::class.java)
        click(profile, R.id.view_logout)
        waitFor("the splash") { shadowOf(app).peekNextStartedActivity() != null }
        // Logout starts SplashActivity through the application, not through the profile screen.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Logout cancels every reminder, clears the user and removes the stored user info.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertNull(user?.id)
        assertNull(app.getStringPref("KEY_USER_INFO"))
        // Closes the home screen opened above so that it does not outlive the test.
        home.finish()
    }

    // ---- helpers

    private fun type(activity: Activity, vararg texts: Pair<Int, String>) =
            texts.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /** Fills the register screen with [phone] and a password and sends it, up to the OTP step. */
    private fun startPhoneSignUp(phone: String) = openScreen(RegisterFragment::class.java).also { register ->
        type(register, R.id.ed_username to phone, R.id.ed_password to "secret1", R.id.ed_re_password to "secret1", R.id.ed_full_name to "An")
        // After sending, the screen moves to the OTP step rather than finishing.
        click(register, R.id.btn_register)
        // The OTP view becoming visible marks that the backend accepted the number and printed a
        // code.
        waitFor("the OTP step") { register.findViewById<View>(R.id.view_register_otp).isShown }
    }

    /** The e-mail prompt, not the progress dialog shown while the code is checked. */
    private fun waitForEmailPrompt() =
            waitFor("the e-mail prompt") { ShadowDialog.getLatestDialog().let { it is AlertDialog && it.isShowing && findEditText(it.window!!.decorView) != null } }

    /** Types [text] into the shown prompt and confirms it. */
    private fun answerPrompt(text: String) = (ShadowDialog.getLatestDialog() as AlertDialog).run {
        // The prompt's only text field is found by walking its window's views.
        findEditText(window!!.decorView)!!.setText(text)
        getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Takes the six digits after "OTP " in the last match on everything printed so far; throws
     * NoSuchElementException if none was printed.
     */
    private fun lastOtp() = Regex("OTP (\\d{6})").findAll(console.toString()).last().groupValues[1]

    /**
     * "09" plus the low 8 digits of nanoTime, zero-padded; for example 1234567890123 % 100000000 =
     * 67890123, which gives 0967890123.
     */
    private fun newPhone() = "09" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
}
