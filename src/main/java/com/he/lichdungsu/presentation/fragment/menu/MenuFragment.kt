/*
 * Shows the menu screen: a header with the user's name, type label, avatar and Facebook link
 * state, plus entries that open other screens, share, rate, contact or activate a key. The
 * presenter is injected through inject, attached and event-bus registration made in onViewCreated,
 * and both are undone in onDestroyView. onGetUserInfoSuccess is the one render path, reached from
 * initView with the stored user, as the MenuView callback, and on a login event. Facebook linking
 * comes back through onActivityResult, and a purchase event asks the presenter to reload the user.
 */
package com.he.lichdungsu.presentation.fragment.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.loadAvatar
import com.he.lichdungsu.common.extensions.registerEventBus
import com.he.lichdungsu.common.extensions.unregisterEventBus
import com.he.lichdungsu.common.extensions.setTextColorRes
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.common.extensions.openDeepLinkFBAndroid
import com.he.lichdungsu.common.extensions.openMessageAppSystem
import com.he.lichdungsu.common.extensions.rateApp
import com.he.lichdungsu.common.extensions.sendMail
import com.he.lichdungsu.common.extensions.show
import com.he.lichdungsu.common.utils.AppUtil
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment
import com.he.lichdungsu.presentation.fragment.PresentAndByPremiumFragment
import com.he.lichdungsu.presentation.presenter.menu.MenuPresenter
import com.he.lichdungsu.presentation.view.menu.MenuView

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MenuFragment : BaseMenuFragment(), MenuView {
    companion object {
        /**
         * Passed to openDeepLinkFBAndroid; onActivityResult forwards only results that carry this
         * code together with RESULT_OK.
         */
        const val REQUEST_CODE_LOGIN_FB = 2
    }

    @BindView(R.id.tv_menu)
    lateinit var tvMenu: TextView
    @BindView(R.id.tv_premium)
    lateinit var tvPremium: TextView
    @BindView(R.id.img_avatar)
    lateinit var imgAvatar: ImageView
    @BindView(R.id.tv_account)
    lateinit var tvAccount: TextView
    @BindView(R.id.tv_type)
    lateinit var tvType: TextView
    @BindView(R.id.view_connect_fb)
    lateinit var viewConnectFB: View
    @BindView(R.id.view_connected_fb)
    lateinit var viewConnectedFB: View
    @BindView(R.id.tv_fb_name)
    lateinit var tvFbName: TextView
    @BindView(R.id.view_buy_vip)
    lateinit var viewBuyVip: View
    @Inject
    lateinit var presenter: MenuPresenter
    @BindView(R.id.tv_active)
    lateinit var tvActive: TextView

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * The presenter is attached and the event bus registered before the base class setup runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onAttachView(this)
        registerEventBus()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Undoes both steps of onViewCreated, in the same order, before the base teardown.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        unregisterEventBus()
        super.onDestroyView()
    }

    override fun getUIInfo() = UIInfo(ToolbarEnum.MENU)

    /**
     * uiInfo is not read; the premium entry shown here may be hidden again by
     * onGetUserInfoSuccess.
     */
    override fun setupHeaderBar(uiInfo: UIInfo) {
        tvPremium.visibility = View.VISIBLE
        tvMenu.text = getString(R.string.menu)
    }

    /**
     * Renders from the user saved in shared preferences; when that is null only the
     * premium-related visibility is set.
     */
    override fun initView() = onGetUserInfoSuccess(AppUtil.userSharePre)

    /**
     * With a null user the header views keep whatever they showed before, and only the three
     * premium entries are updated.
     */
    override fun onGetUserInfoSuccess(user: UserResponseModel?) {
        if (user != null) {
            // A null or empty fb_id counts as not linked, so the connect view is shown; otherwise
            // the linked view shows nameDisplay.
            if (user.fb_id.isNullOrEmpty()) {
                viewConnectFB.visibility = View.VISIBLE
                viewConnectedFB.visibility = View.GONE
            } else {
                viewConnectFB.visibility = View.GONE
                viewConnectedFB.visibility = View.VISIBLE
                tvFbName.text = user.nameDisplay
            }
            tvAccount.text = user.nameDisplay
            tvType.text = user.typeDisplay
            // premium_status is nullable: only true gives orange, while null and false both give
            // gray.
            tvType.setTextColorRes(if (user.premium_status == true) R.color.colorOrange else R.color.colorTextGray)
            imgAvatar.loadAvatar(user.avatar, R.drawable.ic_account)
        }
        // The buy entries appear only for a logged-in user without unexpired premium; for example,
        // logged in with expired premium shows them, while logged out hides them whatever the
        // premium state.
        tvPremium.visibility = if (CApplication.instance.isLogged() && !CApplication.instance.isPremiumAndNotExpired()) View.VISIBLE else View.GONE
        viewBuyVip.visibility = if (CApplication.instance.isLogged() && !CApplication.instance.isPremiumAndNotExpired()) View.VISIBLE else View.GONE
        // Copies the visibility just computed for tvPremium, so key activation is offered exactly
        // when buying is.
        tvActive.visibility = tvPremium.visibility
    }

    override fun getLayoutRes() = R.layout.fragment_menu

    /**
     * One handler serves all listed views and dispatches on the clicked view's id.
     */
    @OnClick(R.id.tv_premium, R.id.tv_active, R.id.view_account, R.id.tv_present, R.id.tv_events,
            R.id.tv_by_premium, R.id.tv_rate, R.id.tv_contact, R.id.view_connect_fb, R.id.view_share,
            R.id.view_buy_vip)
    fun onBtnClicked(view: View) {
        when (view.id) {
            // Both branches open the same fragment and differ only in the string stored under
            // KEY_NAME.
            R.id.tv_present -> {
                val bundle = Bundle()
                bundle.putString(PresentAndByPremiumFragment.KEY_NAME, getString(R.string.name_app_present))
                open(PresentAndByPremiumFragment::class.java, bundle)
            }
            R.id.tv_by_premium -> {
                val bundle = Bundle()
                bundle.putString(PresentAndByPremiumFragment.KEY_NAME, getString(R.string.name_by_premium_package))
                open(PresentAndByPremiumFragment::class.java, bundle)
            }
            // Without an account, both the account entry and the events entry lead to the login
            // screen.
            R.id.view_account -> {
                if (AppUtil.hasAccount()) {
                    open(ProfileFragment::class.java)
                } else {
                    open(LoginFragment::class.java)
                }
            }
            R.id.view_share -> openMessageAppSystem(getString(R.string.content_share))
            R.id.tv_rate -> rateApp()
            R.id.tv_contact -> {
                val mail = getString(R.string.mail_contact)
                val subject = getString(R.string.subject_contact)
                sendMail(mail, subject)
            }
            R.id.tv_premium -> open(PremiumFragment::class.java)
            R.id.view_buy_vip -> open(PremiumFragment::class.java)
            R.id.tv_events -> {
                if (AppUtil.hasAccount()) {
                    open(ListEventFragment::class.java)
                } else {
                    open(LoginFragment::class.java)
                }
            }
            // Facebook linking requires an account; otherwise a message is shown and nothing is
            // opened.
            R.id.view_connect_fb -> {
                if (AppUtil.hasAccount()) {
                    openDeepLinkFBAndroid(REQUEST_CODE_LOGIN_FB)
                } else {
                    show(getString(R.string.u_must_login_befor))
                }
            }
            // The typed text is passed to presenter.activeKey as entered, even when empty; the
            // negative button only closes the dialog.
            R.id.tv_active -> {
                val taskEditText = EditText(context!!)
                taskEditText.hint = getString(R.string.hint_input_active_key)
                AlertDialog.Builder(context!!)
                        .setTitle("Kích hoạt")
                        .setView(taskEditText)
                        .setPositiveButton("Xác nhận") { _, _ ->
                            presenter.activeKey(taskEditText.text.toString())
                        }
                        .setNegativeButton("Huỷ", null)
                        .show()
            }
        }
    }

    /**
     * Only OK results with the Facebook request code reach presenter.executeFB; all other results
     * are dropped here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK&& requestCode == REQUEST_CODE_LOGIN_FB) {
            presenter.executeFB(data)
        }
    }

    /**
     * Runs on the main thread because both branches end up updating views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(data: String) {
        // A purchase success asks the presenter to reload the user, a login success re-renders
        // from the stored user, and any other string is ignored.
        if (data == ConstantEventBus.EVENT_BY_PREMIUM_SUCCESS) {
            presenter.reloadUser()
        } else if (data == ConstantEventBus.EVENT_LOG_IN_SUCCESS) {
            onGetUserInfoSuccess(AppUtil.userSharePre)
        }
    }
}
