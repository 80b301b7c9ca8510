package com.he.lichdungsu.common.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.Toast

import com.he.lichdungsu.presentation.activities.ContainerActivity
import com.he.lichdungsu.presentation.activities.DeepLinkFBActivity
import com.he.lichdungsu.presentation.activities.DeepLinkGoogleActivity
import com.quyenlx.core.BaseView

/**
 * Opens clazz in a new ContainerActivity; a requestCode other than -1 sends the result back here.
 * The caller's activity stays on the back stack beneath it.
 */
fun Fragment.open(clazz: Class<*>, data: Bundle? = null, requestCode: Int = -1, addToBackStack: Boolean = false) {
    val intent = Intent(context, ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS, clazz)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT_ARGS, data)
    ContainerActivity.start(this, intent, requestCode)
}

fun Fragment.show(message: String?) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

@JvmName("showTo") // same JVM signature as the extension form
fun show(fragment: Fragment, message: String?) = fragment.show(message)

/**
 * A null or empty url opens nothing.
 */
fun Fragment.openBrowser(url: String?) {
    if (url.isNullOrEmpty()) return
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

@JvmName("openBrowserFrom") // same JVM signature as the extension form
fun openBrowser(fragment: Fragment, url: String?) = fragment.openBrowser(url)

fun Fragment.openDeepLinkFBAndroid(requestCode: Int) {
    startActivityForResult(Intent(context, DeepLinkFBActivity::class.java), requestCode)
}

fun Fragment.openDeepLinkGGAndroid(requestCode: Int) {
    startActivityForResult(Intent(context, DeepLinkGoogleActivity::class.java), requestCode)
}

fun Fragment.openMessageAppSystem(text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, null))
}

fun Fragment.rateApp() {
    val packageName = context?.packageName ?: return
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        openBrowser("https://play.google.com/store/apps/details?id=$packageName")
    }
}

fun Fragment.sendMail(mail: String, subject: String) {
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mail")).putExtra(Intent.EXTRA_SUBJECT, subject))
}

/**
 * The view's own checkPermission decides (login, then premium); there is no trial allowance.
 */
fun BaseView.checkPermission_2(checkTrial: Boolean): Boolean = checkPermission(checkTrial)
