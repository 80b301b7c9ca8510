/*
 * Shows one event's title and description in a dialog and hands that event back to the caller when
 * the setup button is tapped. The close button dismisses the dialog, and tapping the root view
 * hides the soft keyboard.
 */
package com.he.lichdungsu.presentation.dialog

import android.app.Activity
import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.he.lichdungsu.R
import com.he.lichdungsu.domain.model.api.response.EventResponseModel

class DetailEventDialog(
        val activity: Activity?,
        private val eventResponseModel: EventResponseModel,
        val callback: (Dialog, eventResponseModel: EventResponseModel) -> Unit)
    : BaseDialog(activity) {

    @BindView(R.id.tv_content)
    lateinit var tvContent: TextView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    override fun getLayoutRes(): Int {
        return R.layout.dialog_edit_event
    }

    @OnClick(R.id.btn_close, R.id.btn_setup, R.id.root_view)
    fun onBtnClicked(view: View) {
        when (view.id) {
            R.id.btn_close -> dismiss()
            // The dialog is passed along with the event so the caller decides whether to dismiss
            // it, because this branch never dismisses.
            R.id.btn_setup -> callback.invoke(this, eventResponseModel)
            R.id.root_view -> {
                val imm = activity?.getSystemService(
                        Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(tvTitle.windowToken, 0)
            }
        }
    }

    override fun initView() {
        tvTitle.text = eventResponseModel.title
        tvContent.text = eventResponseModel.description
        // Without LinkMovementMethod, links inside the description would still show but would not
        // respond to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
    }
}
