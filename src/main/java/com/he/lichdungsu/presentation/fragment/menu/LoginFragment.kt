/*
 * Runs the login screen, handling username/password login, registration, password recovery and two
 * social logins. Credential login sends the field texts to presenter.validate. Registration and
 * the social logins start other screens with distinct request codes, and onActivityResult routes
 * their results back by code. On success it posts a log-in event on the default EventBus. It then
 * opens the premium screen if the user is not premium or their premium has expired, and otherwise
 * finishes the activity.
 */
package com.he.lichdungsu.presentation.fragment.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import butterknife.BindViews
import butterknife.OnClick
import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.common.extensions.openDeepLinkFBAndroid
import com.he.lichdungsu.common.extensions.openDeepLinkGGAndroid
import com.he.lichdungsu.common.extensions.hideKeyBoardWhenTouchOutside
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.fragment.BaseFragment
import com.he.lichdungsu.presentation.presenter.menu.LoginPresenter
import com.he.lichdungsu.presentation.view.menu.LoginView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class LoginFragment : BaseFragment(), LoginView {

    companion object {
        /**
         * Distinct codes for register, Facebook and Google let onActivityResult tell which flow
         * returned.
         */
        const val RQ_REGISTER = 1
        const val RQ_LOGIN_FB = 2
        const val RQ_LOGIN_GG = 3
    }

    @Inject
    lateinit var presenter: LoginPresenter

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    @BindViews(R.id.ed_username, R.id.ed_password)
    lateinit var edInput: List<@JvmSuppressWildcards EditText>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_login

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun getUIInfo(): UIInfo {
        return UIInfo(ToolbarEnum.MENU)
    }

    override fun setupHeaderBar(uiInfo: UIInfo) {
        tvTitle.text = getString(R.string.login)
        btnRight.visibility = View.GONE
    }

    override fun initView() {
        // Tapping outside an input field hides the soft keyboard.
        view?.hideKeyBoardWhenTouchOutside(activity)
    }

    @OnClick(R.id.btn_left)
    fun onBtnLeftClicked() {
        activity?.finish()
    }

    @OnClick(R.id.btn_login, R.id.btn_register, R.id.tv_recovery, R.id.view_fb, R.id.view_google)
    fun onBtnClicked(view: View) {
        when (view.id) {
            R.id.btn_login -> {
                // For example, typing "an" and "123" yields ["an", "123"].
                val listInput = edInput.map {
                    it.text.toString()
                }
                presenter.validate(listInput)
            }
            R.id.btn_register ->
                open(RegisterFragment::class.java, requestCode = RQ_REGISTER)
            R.id.tv_recovery -> open(RecoveryFragment::class.java)
            R.id.view_fb -> openDeepLinkFBAndroid(RQ_LOGIN_FB)
            R.id.view_google -> openDeepLinkGGAndroid(RQ_LOGIN_GG)
        }
    }

    override fun onLoginSuccess() {
        val event = ConstantEventBus.EVENT_LOG_IN_SUCCESS
        // The post is skipped when nothing subscribes to String events. Any registered String
        // subscriber makes this check pass, not only a log-in listener.
        if (EventBus.getDefault().hasSubscriberForEvent(String::class.java)) {
            EventBus.getDefault().post(event)
        }
        // Users who are not premium, or whose premium has expired, see the premium screen on the
        // back stack and the activity stays open. The return stops the activity from being
        // finished.
        if (!CApplication.instance.isPremiumAndNotExpired()) {
            open(PremiumFragment::class.java, addToBackStack = true)
            return
        }
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored for all three request codes.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    RQ_REGISTER -> {
                        // A successful registration counts as logged in, with no further presenter
                        // call.
                        onLoginSuccess()
                    }
                    RQ_LOGIN_FB -> {
                        // The raw result intent and the request code go to the presenter, so it
                        // knows which provider returned.
                        presenter.loginSocial(data, RQ_LOGIN_FB)
                    }
                    RQ_LOGIN_GG -> {
                        presenter.loginSocial(data, RQ_LOGIN_GG)
                    }
                }
            }
        }
    }
}
