/*
 * Runs a two-step sign-up screen: a fill-in step (presenter state 0) that collects four fields,
 * and a verification-code step (state 1). The fragment passes input to the injected presenter and
 * sets its state and runTime flags; the presenter reports back through the view methods, such as
 * updateUI, updateTimeOTP, onRegisterSuccess, showDialog and onUpdateEmailSuccess. The presenter
 * is attached before the base onViewCreated runs and detached before the base onDestroyView. On
 * success the host activity finishes with RESULT_OK, sometimes after asking for an email.
 */
package com.he.lichdungsu.presentation.fragment.menu

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick

import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.fillColor
import com.he.lichdungsu.common.extensions.hideKeyBoardWhenTouchOutside
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.common.extensions.show
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.enums.TypeLoginForgetPass
import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.dialog.RegisterExistDialog
import com.he.lichdungsu.presentation.fragment.BaseFragment
import com.he.lichdungsu.presentation.presenter.menu.RegisterPresenter
import com.he.lichdungsu.presentation.view.menu.RegisterView
import com.quyenlx.core.util.RegexUtils

import javax.inject.Inject

class RegisterFragment : BaseFragment(), RegisterView {

    @BindView(R.id.btn_register)
    lateinit var btnRegister: TextView

    @BindView(R.id.view_register_fill)
    lateinit var viewFill: View

    @BindView(R.id.view_register_otp)
    lateinit var viewOTP: View

    @BindView(R.id.view_footer)
    lateinit var viewFooter: View

    @BindView(R.id.tv_message_verification_code)
    lateinit var tvMesage: TextView

    @BindView(R.id.ed_phone)
    lateinit var edPhone: EditText

    @BindView(R.id.ed_verification_code)
    lateinit var edVerificationCode: EditText

    @BindView(R.id.ll_phone)
    lateinit var llPhoneOTP: View

    /**
     * The list keeps the annotation's order: username, password, re-password, full name. Index 0,
     * the username field, is the value the code-step message shows as the phone number.
     */
    @BindViews(R.id.ed_username, R.id.ed_password, R.id.ed_re_password, R.id.ed_full_name)
    lateinit var edInput: List<EditText>

    @Inject
    lateinit var presenter: RegisterPresenter

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching before super.onViewCreated means the presenter already holds this view when
        // the base class's setup code runs.
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_register
    }

    override fun onDestroyView() {
        // Detaching first means the presenter drops this view before the base class tears the view
        // down.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun getUIInfo(): UIInfo = UIInfo(ToolbarEnum.MENU , getString(R.string.title_register))
    override fun setupHeaderBar(uiInfo: UIInfo) {
        tvTitle.text = uiInfo.title
        btnRight.visibility = View.GONE
        tvDot.visibility = View.GONE

    }

    override fun initView() {
        view?.hideKeyBoardWhenTouchOutside(activity)
    }

    override fun onBackPressed(): Boolean {
        // State 1 is the OTP step; going back returns to the fill-in step
        if (presenter.state == 1) {
            // Clearing both fields means that going back into the code step starts with an empty
            // phone and an empty code.
            presenter.state = 0
            presenter.runTime = true
            edPhone.setText("")
            edVerificationCode.setText("")
            return true
        }
        return super.onBackPressed()
    }

    @OnClick(R.id.btn_left)
    fun onBtnLeftClicked() {
        // The toolbar back arrow does the same as the system back. It leaves the code step if that
        // step is showing; otherwise it closes the activity.
        if (presenter.state == 1) {
            presenter.state = 0
            presenter.runTime = true
            edPhone.setText("")
            edVerificationCode.setText("")
            return
        }
        activity?.finish()
    }

    @OnClick(R.id.btn_login, R.id.btn_register, R.id.tv_active)
    fun onBtnClicked(view: View) {
        when (view.id) {
            R.id.btn_login -> {
                activity?.finish()
            }
            R.id.btn_register -> {
                when (presenter.state) {
                    0 -> presenter.validate(edInput.map { editText -> editText.text.toString().trim() })
                    1 -> presenter.validateOTP(edVerificationCode.text.toString(), edPhone.text.toString())
                }
                // This runs after the validate call. The phone row shows only while
                // presenter.mPhone is null or empty; once the presenter holds a phone, the row is
                // hidden.
                if (TextUtils.isEmpty(presenter.mPhone)) {
                    edPhone.visibility = View.VISIBLE
                    llPhoneOTP.visibility = View.VISIBLE
                } else {
                    edPhone.visibility = View.GONE
                    llPhoneOTP.visibility = View.GONE
                }
            }
            R.id.tv_active -> {
                if (TextUtils.isEmpty(presenter.mPhone)) {
                    edPhone.visibility = View.VISIBLE
                    llPhoneOTP.visibility = View.VISIBLE
                } else {
                    edPhone.visibility = View.GONE
                    llPhoneOTP.visibility = View.GONE
                }
                // The activate link switches straight to the code step with runTime false, and no
                // field validation runs first.
                presenter.runTime = false
                presenter.state = 1
            }
        }
    }

    override fun updateUI(state: Int) {
        when (state) {
            0 -> {
                viewFill.visibility = View.VISIBLE
                viewOTP.visibility = View.GONE
                viewFooter.visibility = View.VISIBLE
                btnRegister.text = getString(R.string.register)
            }
            1 -> {
                viewFill.visibility = View.GONE
                viewOTP.visibility = View.VISIBLE
                viewFooter.visibility = View.GONE
                btnRegister.text = getString(R.string.send)
                val phone = edInput[0].text.toString()
                // The countdown starts at 20. updateTimeOTP shows 20 - it, so it = 5 displays 15.
                tvMesage.text = getString(R.string.message_send_verification_code, phone, 20)
                // Only the phone text inside the message is recoloured.
                tvMesage.fillColor(phone, R.color.colorTextBlack)
            }
        }
    }

    override fun updateTimeOTP(it: Long) {
        val phone = edInput[0].text.toString()
        tvMesage.text = getString(R.string.message_send_verification_code, phone, 20 - it)
        tvMesage.fillColor(phone, R.color.colorTextBlack)
    }

    override fun hideVerificationMessage() {
        tvMesage.visibility = View.GONE
    }

    override fun onRegisterSuccess(it: UserResponseModel?) {
        val email = it?.email
        // The email prompt appears only when the response has no email. When it has one, the
        // registration is done and the caller treats it as a login.
        if (!email.isNullOrEmpty()) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        } else {
            // context!! throws if the fragment is no longer attached when the presenter calls
            // back.
            val editText = EditText(context!!)
            editText.hint = getString(R.string.hint_input_email)
            val dialog: AlertDialog = AlertDialog.Builder(context!!)
                    .setTitle("Cập nhật Email")
                    .setView(editText)
                    .setPositiveButton("Xác nhận", null)
                    .setNegativeButton("Huỷ", DialogInterface.OnClickListener { dialog, which ->
                        activity?.setResult(Activity.RESULT_OK)
                        // Cancelling still returns RESULT_OK, so skipping the email leaves the
                        // registration in place.
                        activity?.finish()
                    })
                    .setCancelable(false)
                    .create()
            dialog.setOnShowListener { _ ->
                // The positive button is rebound so the dialog stays open on invalid input
                val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                button.setOnClickListener {
                    // The empty check comes before the format check, so each case gets its own
                    // message. The text is not trimmed before either check.
                    if (TextUtils.isEmpty(editText.text.toString())) {
                        show("Vui lòng nhập email")
                    } else {
                        if (RegexUtils.isEmail(editText.text.toString())) {
                            // The dialog closes only after a valid address is sent. The activity
                            // stays open until onUpdateEmailSuccess finishes it.
                            presenter.updateEmail(editText.text.toString())
                            dialog.dismiss()
                        } else {
                            show("Sai định dạng email")
                        }
                    }
                }
            }
            dialog.show()
        }
    }

    override fun showDialog() {
        // The callback closes the dialog first. FORGET opens RecoveryFragment; any other type
        // finishes the activity without setting a result.
        RegisterExistDialog(activity, { dialog, typeLoginForget ->
            dialog.dismiss()
            if (typeLoginForget == TypeLoginForgetPass.FORGET) {
                open(RecoveryFragment::class.java)
            } else {
                activity?.finish()
            }
        }).show()
    }

    override fun onUpdateEmailSuccess() {
        // A toast shows before the activity finishes with RESULT_OK, which matches the result of
        // the path where the response already had an email.
        show("Cập nhật email thành công")
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }
}
