/*
 * Drives a three-step password recovery screen: step 0 asks for the phone or ID, step 1 for the
 * recovery code under a countdown notice, and step 2 for a new password typed twice. The presenter
 * holds the current step. The back and left buttons lower it by one, and the view redraws through
 * updateUIByStep. The action button hands all the field texts to presenter.validate, which decides
 * what each step does. The presenter reports back through updateTimeOTP for the countdown and
 * onChangePasswordSuccess at the end.
 */
package com.he.lichdungsu.presentation.fragment.menu

import android.os.Bundle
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
import com.he.lichdungsu.common.extensions.show
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.fragment.BaseFragment
import com.he.lichdungsu.presentation.presenter.menu.RecoveryPresenter
import com.he.lichdungsu.presentation.view.menu.RecoveryView
import javax.inject.Inject

class RecoveryFragment : BaseFragment(), RecoveryView {

    @Inject
    lateinit var presenter: RecoveryPresenter

    @BindView(R.id.tv_notify)
    lateinit var tvNotify: TextView
    @BindView(R.id.view_input_phone_or_mail)
    lateinit var viewInput: View
    @BindView(R.id.view_input_password)
    lateinit var viewInpuPassword: View
    @BindView(R.id.tv_input)
    lateinit var tvInput: TextView
    @BindView(R.id.ed_input)
    lateinit var edInput: EditText
    @BindViews(R.id.ed_new_password, R.id.ed_re_password)
    lateinit var edPassword: List<EditText>
    @BindView(R.id.tv_recovery)
    lateinit var tvRecovery: TextView

    private var phoneNumber: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached before super.onViewCreated, so it already has its view if the
        // base class's setup reaches code such as initView that sets presenter.step.
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Detaching before the base teardown keeps presenter callbacks from touching views that
        // are about to be released.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_recovery

    override fun getUIInfo(): UIInfo {
        return UIInfo(
                ToolbarEnum.MENU,
                getString(R.string.title_recovery)
        )
    }

    override fun setupHeaderBar(uiInfo: UIInfo) {
        // This screen has no use for the right toolbar button, so it is hidden and only the title
        // is set.
        btnRight.visibility = View.GONE
        tvTitle.text = uiInfo.title
    }

    override fun initView() {
        view?.hideKeyBoardWhenTouchOutside(activity)
        // Every new view starts at phone entry, step 0.
        presenter.step = 0
    }

    override fun updateUIByStep(step: Int) {
        // Only step 0's field holds the phone, so phoneNumber takes edInput when step 0 moves on to
        // step 1 (not when step 2 comes back to it), before the field is cleared. Step 0 puts it
        // back into the field, and step 1 shows it in the notice.
        if (step == 1 && viewInpuPassword.visibility != View.VISIBLE) phoneNumber = edInput.text.toString()
        // Clearing on each step change keeps a phone or code from carrying into the next step's
        // field, and step 0 then refills the saved phone.
        edInput.setText("")
        when (step) {
            0 -> {
                tvNotify.visibility = View.GONE
                viewInput.visibility = View.VISIBLE
                viewInpuPassword.visibility = View.GONE
                tvInput.text = getString(R.string.heId)
                edInput.hint = getString(R.string.hint_phone)
                phoneNumber?.let {
                    edInput.setText(it)
                }
                tvRecovery.text = getString(R.string.request_recovery)
            }
            1 -> {
                tvNotify.visibility = View.VISIBLE
                viewInput.visibility = View.VISIBLE
                viewInpuPassword.visibility = View.GONE
                tvInput.text = getText(R.string.recovery_code)
                edInput.hint = getString(R.string.hint_input_recovery_code)
                tvRecovery.text = getString(R.string.send)
                // The 20 is the starting countdown value, matching the 20 - it used by
                // updateTimeOTP.
                tvNotify.text = getString(R.string.message_verification_code, phoneNumber, 20)
                // fillColor marks the phone number inside the notice text in the given colour.
                tvNotify.fillColor(phoneNumber, R.color.colorTextBlack)
            }
            2 -> {
                tvNotify.visibility = View.GONE
                viewInput.visibility = View.GONE
                viewInpuPassword.visibility = View.VISIBLE
                tvRecovery.text = getString(R.string.complete)
            }
        }
    }

    @OnClick(R.id.btn_recovery)
    fun onBtnClicked() {
        // Both inputs are always sent: at step 2 edInput is hidden and blank, and at steps 0 and 1
        // the password fields are hidden, so the presenter must pick what it needs by step.
        val firt = edInput.text.toString()
        val second = edPassword.map { it.text.toString() }
        presenter.validate(firt, second)
    }

    @OnClick(R.id.btn_left)
    fun onBtnLeftClicked() {
        // The left button steps back one page, and only at step 0 does it close the activity.
        if (presenter.step != 0) {
            presenter.step--
        } else {
            activity?.finish()
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press while stepping back, and at step 0 the base class
        // decides.
        return if (presenter.step != 0) {
            presenter.step--
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun updateTimeOTP(it: Long) {
        // Turns elapsed time into time left; for example, it = 5 shows 15.
        val time = 20 - it
        tvNotify.text = getString(R.string.message_verification_code, phoneNumber, time)
        tvNotify.fillColor(phoneNumber, R.color.colorTextBlack)
    }

    override fun onChangePasswordSuccess() {
        // The activity is closed after the message so the user can log in again with the new
        // password.
        show("Thay đổi mật khẩu thành công! Vui lòng đăng nhập lại.")
        activity?.finish()
    }

}
