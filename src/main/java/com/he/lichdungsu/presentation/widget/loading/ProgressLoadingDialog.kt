/*
 * A dialog that shows only a platform ProgressBar and is set up entirely in init.
 */
package com.he.lichdungsu.presentation.widget.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * A spinner on a transparent, non-cancelable dialog.
 */
class ProgressLoadingDialog(context: Context?) : Dialog(context) {
    init {
        // Must come before setContentView, since a window feature cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        // Back presses cannot close it; only a dismiss call does.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
