/*
 * Shows a fixed description layout in a dialog whose only action, the close button, dismisses it.
 */
package com.he.lichdungsu.presentation.dialog

import android.content.Context
import butterknife.OnClick
import com.he.lichdungsu.R

class KhaiSonDescriptionDialog(context: Context?) :
    BaseDialog(context) {
    override fun getLayoutRes(): Int {
        return R.layout.dialog_khai_son_description
    }

    @OnClick(R.id.btn_close)
    fun onBtnCloseClicked(){
        dismiss()
    }
}
