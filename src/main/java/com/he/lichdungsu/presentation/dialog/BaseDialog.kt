/*
 * Gives subclasses a shared setup in onCreate. It removes the title bar, inflates the layout from
 * getLayoutRes, and applies the fullScreen extension with the AnimationPopup style. It then binds
 * annotated views and finally calls the initView hook.
 */
package com.he.lichdungsu.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import butterknife.ButterKnife
import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.fullScreen

abstract class BaseDialog(context: Context?) : Dialog(context) {

    abstract fun getLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutRes())
        fullScreen(R.style.AnimationPopup)

        // Binding has to follow setContentView so the annotated views exist, and initView runs
        // after it so subclasses can use their bound fields.
        ButterKnife.bind(this)
        initView()
    }

    open fun initView() {}
}
