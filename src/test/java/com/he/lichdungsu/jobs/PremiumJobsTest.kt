/*
 * Runs the premium, activation-key and QR flows against a backend where nothing is ever paid,
 * along with the gates that visitors and unpaid users hit. Buying goes from the premium list's
 * last row to a PaymentDialog. Its WebView loads nothing under Robolectric, so each test calls the
 * WebViewClient's onPageStarted itself with a chosen URL. Native graphics mode gives real pixels
 * to bitmaps, to drawing and to the QR image fed through the gallery pick. The trial test swaps
 * Rx's computation scheduler for a TestScheduler and restores it in finally.
 */
package com.he.lichdungsu.jobs

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.he.lichdungsu.BackendTest
import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.presentation.activities.ContainerActivity
import com.he.lichdungsu.presentation.activities.QrCodeActivity
import com.he.lichdungsu.presentation.dialog.PaymentDialog
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment
import com.he.lichdungsu.presentation.fragment.home.PhiTinhFragment
import com.he.lichdungsu.presentation.fragment.home.XayNhaFragment
import com.he.lichdungsu.presentation.fragment.menu.LoginFragment
import com.he.lichdungsu.presentation.fragment.menu.MenuFragment
import com.he.lichdungsu.presentation.widget.ViewTargetQrCode
import com.he.lichdungsu.findEditText
import com.he.lichdungsu.shownTexts
import com.he.lichdungsu.signUpByEmail
import com.he.lichdungsu.startNext
import com.he.lichdungsu.visitor
import com.he.lichdungsu.waitFor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Premium, keys and QR activation against a backend where nothing is ever paid; the gates. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumJobsTest : BackendTest() {

    /**
     * Casts the newest dialog, so this throws if the latest dialog shown is not an AlertDialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Reads the standard message view; !! fails if the alert has no message.
     */
    private fun alertMessage() = latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString()
    /** Buys from the premium screen: save_order, then the payment page in PaymentDialog. */
    private fun buy(premium: ContainerActivity): PaymentDialog {
        val rv = premium.findViewById<RecyclerView>(R.id.rv_premium)
        // Seven rows, so index 6 is the last one, the footer that holds the buy button.
        assertEquals(7, rv.adapter!!.itemCount)
        rv.scrollToPosition(6)
        // scrollToPosition only takes effect on the next layout pass, so the holder may be missing
        // until then.
        waitFor("the footer") { rv.findViewHolderForAdapterPosition(6) != null }
        click(rv.findViewHolderForAdapterPosition(6)!!.itemView, R.id.view_by_premium)
        // The payment dialog appears only after the order request answers, so it is polled for.
        waitFor("the payment page") { ShadowDialog.getLatestDialog() is PaymentDialog }
        return ShadowDialog.getLatestDialog() as PaymentDialog
    }

    @Test
    fun upgradeDialogLeadsToPremiumAndTheUnpaidOrderFails() {
        signUpByEmail()
        val home = openScreen(ContainerHomeFragment::class.java)
        val tab = homeTab(home, 4, XayNhaFragment::class.java)
        // Tapping the compass corner as an unpaid user raises the premium prompt instead of the
        // feature.
        tap(tab.imgCompass, 0f, 0f)
        assertEquals(home.getString(R.string.message_dialog_premium), alertMessage())
        click(latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE))  // opens the menu, then the premium screen over it
        val premium = startNext(home, ContainerActivity::class.java)
        // The premium screen must show the first two titles of premium_title.
        assertTrue(shownTexts(premium.window.decorView).containsAll(premium.resources.getStringArray(R.array.premium_title).take(2)))
        val dialog = buy(premium)
        // The backend never pays, so the page already loaded is a payment-fail URL. Its text is
        // shown if the assertion fails.
        val url = shadowOf(dialog.webView).lastLoadedUrl
        assertTrue(url, url.contains("payment-fail"))
        // The failure branch runs only once the client is told the page started: it shows a toast
        // and dismisses the dialog.
        shadowOf(dialog.webView).webViewClient.onPageStarted(dialog.webView, url, null)
        assertEquals("Thanh toán thất bại!", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cashOnDeliveryReachesItsScreenAndAnEmptyKeyIsRefused() {
        signUpByEmail()
        val menu = openScreen(MenuFragment::class.java)
        click(menu, R.id.tv_premium)
        val premium = startNext(menu, ContainerActivity::class.java)
        val dialog = buy(premium)
        // Only the result segment is swapped, and the rest of the URL is kept, so the client takes
        // its cash-on-delivery branch for the same order.
        val cod = shadowOf(dialog.webView).lastLoadedUrl.replace("payment-fail", "checkout-cod-success")
        shadowOf(dialog.webView).webViewClient.onPageStarted(dialog.webView, cod, null)
        waitFor("the COD screen") { premium.findViewById<View>(R.id.view_success).visibility == View.VISIBLE }
        assertEquals(premium.getString(R.string.active_premium), premium.findViewById<TextView>(R.id.tv_done).text.toString())

        click(premium, R.id.view_done)
        // The activation dialog's field is left empty, and the refusal toast expected for an empty
        // key is the same one a bad key gets.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Mã kích hoạt không hợp lệ" }
        // A refused key leaves the cached user unpaid.
        assertFalse(CApplication.getInstance().isPremiumAndNotExpired)
    }

    @Test
    fun premiumEndsWhenTheCartExpires() {
        signUpByEmail()
        // This changes only the cached preferences, setting the paid flag and a far expiry date;
        // the backend is not asked.
        makeCachedUserPaid()
        val app = CApplication.getInstance()
        assertTrue(app.isPremiumAndNotExpired)
        // Only the expiry date is moved into the past, so the check must read the date as well as
        // the flag.
        app.userSharePref!!.info_cart!!.cart_expire = "2000-01-01"
        assertFalse(app.isPremiumAndNotExpired)
    }

    @Test
    fun menuKeyIsRefused() {
        signUpByEmail()
        val menu = openScreen(MenuFragment::class.java)
        click(menu, R.id.tv_active)
        // A key of the usual shape, which this backend still refuses.
        findEditText(latestAlert().window!!.decorView)!!.setText("ABCD-1234")
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Mã kích hoạt không hợp lệ" }
        // The premium entry stays visible because the user is still unpaid.
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.tv_premium).visibility)
    }

    @Test
    fun qrCodeFromTheGalleryWithAWrongHashIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        // The camera permission is granted before setup, so the activity finds it held when it is
        // created.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val qr = Robolectric.buildActivity(QrCodeActivity::class.java, Intent(app, QrCodeActivity::class.java)).setup().get()
        // A well-formed payload whose hash field the test expects the activity to refuse.
        val text = """{"user_id":"1","cart_id":"2","cart_status":"3","email":"a@b.vn","phone":"0912345678","hash":"00ff"}"""
        // ZXing gives a 400 by 400 BitMatrix in which true marks a dark module.
        val bits = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        for (x in 0 until 400) for (y in 0 until 400) bitmap.setPixel(x, y, if (bits[x, y]) Color.BLACK else Color.WHITE)
        // PNG at quality 100 is lossless, so the decoder reads the exact black and white modules
        // back.
        val file = File(app.cacheDir, "qr.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        click(qr, R.id.btn_gallery)
        val pick = shadowOf(qr).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The pick result is delivered by hand, carrying a file URI to the saved PNG.
        shadowOf(qr).receiveResult(pick, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // view_success is shown for a refused code too; only the text in tv_1 tells a failure from
        // a success.
        waitFor("the failure screen") { qr.findViewById<View>(R.id.view_success).visibility == View.VISIBLE }
        assertEquals(qr.getString(R.string.text_by_premium_package_active_fail), qr.findViewById<TextView>(R.id.tv_1).text.toString())
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun qrTargetDrawsItsFrameInsideTheScanWindow() {
        // Laying out at 600 by 900 gives the view a size; without a layout it would draw nothing.
        val view = ViewTargetQrCode(RuntimeEnvironment.getApplication(), null).apply { layout(0, 0, 600, 900) }
        val shot = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        // The 400 px frame sits at (100, 250); its 11 px left edge reaches into the window, which starts 5 px in.
        assertEquals(Color.WHITE, shot.getPixel(100 + 7, 250 + 200))
        // The frame's centre is at (100 + 200, 250 + 200) = (300, 450), inside the scan window,
        // which is cleared to full transparency.
        assertEquals(0, Color.alpha(shot.getPixel(300, 450)))
    }

    @Test
    fun loginGatesForAVisitor() {
        visitor()
        val home = openScreen(ContainerHomeFragment::class.java)
        tap(homeTab(home, 4, XayNhaFragment::class.java).imgCompass, 0f, 0f)
        // A visitor gets the login prompt rather than the premium one.
        assertEquals(home.getString(R.string.message_dialog_loggin), alertMessage())
        val menu = openScreen(MenuFragment::class.java)
        click(menu, R.id.tv_events)
        assertEquals(LoginFragment::class.java, shownNext(menu))
        click(menu, R.id.view_connect_fb)
        assertEquals(menu.getString(R.string.u_must_login_befor), ShadowToast.getTextOfLatestToast())
        // The premium entry is hidden from visitors.
        assertEquals(View.GONE, menu.findViewById<View>(R.id.tv_premium).visibility)
    }

    @Test
    fun trialDialogTwoMinutesAfterHomeOpens() {
        visitor()
        val clock = TestScheduler()
        // The handler is installed before the home opens, so the home's timer is built on the test
        // clock and moves only through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val home = openScreen(ContainerHomeFragment::class.java)
            homeTab(home, 1, PhiTinhFragment::class.java)
            clock.advanceTimeBy(119, TimeUnit.SECONDS)
            // An always-true wait, so work posted by the advance gets a chance to run before the
            // check.
            waitFor("a moment") { true }
            assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
            // One more second reaches 120 s, which is two minutes.
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            waitFor("the trial dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals(home.getString(R.string.message_trial), alertMessage())
        } finally {
            // Resetting in finally keeps the test clock from leaking into later tests, even when
            // an assertion fails.
            RxJavaPlugins.reset()
        }
    }
}
