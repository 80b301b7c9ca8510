/*
 * Loads a payment page in a JavaScript-enabled WebView and reports the result by watching each URL
 * the page starts to load. A match passes the dialog along so the caller can close it.
 */
package com.he.lichdungsu.presentation.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import butterknife.BindView
import com.he.lichdungsu.R

class PaymentDialog(context: Context?, private val urlPayment: String?, private val onPaymentCallback: (String, Dialog) -> Unit) : BaseDialog(context) {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_payment
    }

    @BindView(R.id.web_view)
    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                when {
                    // Markers are checked in order and only the first match fires. A COD success
                    // URL is passed whole instead of a status word, and a URL with no marker
                    // triggers nothing.
                    url.indexOf("payment-fail") != -1 -> onPaymentCallback.invoke("Fail", this@PaymentDialog)
                    url.indexOf("payment-success") != -1 -> onPaymentCallback.invoke("Success", this@PaymentDialog)
                    url.indexOf("checkout-cod-success") != -1 -> onPaymentCallback.invoke(url, this@PaymentDialog)
                }
            }
        }
        webView.loadUrl(urlPayment)
    }
}
