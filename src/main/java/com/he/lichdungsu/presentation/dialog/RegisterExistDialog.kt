/*
 * Offers a choice between logging in and recovering a password. It passes the dialog and the
 * chosen TypeLoginForgetPass value to the callback, and neither button dismisses the dialog
 * itself.
 */
package com.he.lichdungsu.presentation.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import butterknife.OnClick
import com.he.lichdungsu.R
import com.he.lichdungsu.domain.enums.TypeLoginForgetPass

class RegisterExistDialog(val activity: Activity?, val callback: (Dialog, option: TypeLoginForgetPass) -> Unit) : BaseDialog(activity) {

    @OnClick(R.id.root_view, R.id.btn_login, R.id.btn_forget)
    fun onBtnClicked(view: View) {
        // Clicks on the root view match no branch here, so they do nothing.
        when (view.id) {
            R.id.btn_login -> callback.invoke(this, TypeLoginForgetPass.LOGIN)
            R.id.btn_forget -> callback.invoke(this, TypeLoginForgetPass.FORGET)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_option_login_forget_pass
    }

    override fun initView() {
    }
}
