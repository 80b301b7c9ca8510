/*
 * Shows the signed-in user's profile on a menu screen and lets the user edit the address, link
 * Facebook, share, log out or open the premium screen. The cached user from AppUtil.userSharePre
 * is drawn by onGetUserInfoSuccess, which is also a ProfileView callback. The presenter is
 * attached and the bus registered in onViewCreated, and both are undone in onDestroyView. An
 * address is sent when the keyboard's Done action fires. A Facebook link result comes back through
 * onActivityResult under RQ_LINK_FB, and a premium-purchase String event on the bus triggers a
 * user reload.
 */
package com.he.lichdungsu.presentation.fragment.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.common.extensions.openDeepLinkFBAndroid
import com.he.lichdungsu.common.extensions.openMessageAppSystem
import com.he.lichdungsu.common.extensions.show
import com.he.lichdungsu.common.extensions.loadAvatar
import com.he.lichdungsu.common.extensions.checkNullOrEmpty
import com.he.lichdungsu.common.extensions.registerEventBus
import com.he.lichdungsu.common.extensions.unregisterEventBus
import com.he.lichdungsu.common.extensions.hideKeyBoardWhenTouchOutside
import com.he.lichdungsu.common.extensions.setTextColorRes
import com.he.lichdungsu.common.extensions.fillColorAndFontBy
import com.he.lichdungsu.common.utils.AppUtil
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.TagName
import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment
import com.he.lichdungsu.presentation.presenter.menu.ProfilePresenter
import com.he.lichdungsu.presentation.view.menu.ProfileView

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileFragment : BaseMenuFragment(), ProfileView {

    @Inject
    lateinit var presenter: ProfilePresenter

    @BindView(R.id.tv_menu)
    lateinit var tvMenu: TextView
    @BindView(R.id.tv_by_premium)
    lateinit var tvByPremium: TextView
    @BindView(R.id.img_avatar)
    lateinit var imgAvatar: ImageView
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.tv_he_id)
    lateinit var tvHeId: TextView
    @BindView(R.id.tv_type)
    lateinit var tvType: TextView
    @BindView(R.id.tv_email)
    lateinit var tvEmail: TextView
    @BindView(R.id.ed_address)
    lateinit var edAddress: EditText
    @BindView(R.id.view_connect_fb)
    lateinit var viewConnectFB: View

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching the presenter and registering on the bus before calling super means both are
        // ready before any setup the base class runs.
        presenter.onAttachView(this)
        registerEventBus(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Mirrors onViewCreated so that presenter callbacks and bus events stop before the bound
        // views go away.
        presenter.onDetach()
        unregisterEventBus(this)
        super.onDestroyView()
    }

    override fun getUIInfo() = UIInfo(ToolbarEnum.MENU, getString(R.string.title_profile))

    override fun setupHeaderBar(uiInfo: UIInfo) {
        tvMenu.text = getString(R.string.menu)
        tvTitle.text = uiInfo.title
    }

    override fun initView() {
        view?.hideKeyBoardWhenTouchOutside(activity)
        // Draws the cached user straight away; a null value leaves the views as laid out.
        onGetUserInfoSuccess(AppUtil.userSharePre)
        // Returning true only for IME_ACTION_DONE consumes that action, while any other action
        // returns false and keeps its default handling.
        edAddress.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.updateAddress(edAddress.text.toString())
                true
            } else {
                false
            }
        }
    }

    @OnClick(R.id.view_connect_fb,
            R.id.view_share,
            R.id.view_logout,
            R.id.tv_by_premium)
    fun onBtnClicked(view: View) {
        when (view.id) {
            R.id.view_connect_fb -> {
                openDeepLinkFBAndroid(RQ_LINK_FB)
            }
            R.id.view_share -> {
                openMessageAppSystem(getString(R.string.content_share))
            }
            R.id.view_logout -> {
                // EventBus checks subscribers by event type, so any String subscriber passes this
                // check, including this fragment's own onEventByPremiumSuccess while it is
                // registered.
                if (EventBus.getDefault()
                                .hasSubscriberForEvent(String::class.java))
                    EventBus.getDefault()
                            .post(ConstantEventBus.LOGOUT_REQUEST_EVENTS)
            }
            R.id.tv_by_premium -> {
                open(PremiumFragment::class.java)
            }
        }
    }

    override fun onGetUserInfoSuccess(data: UserResponseModel?) {
        data?.let {
            imgAvatar.loadAvatar(data.avatar)
            tvName.text = data.nameDisplay.checkNullOrEmpty()
            tvHeId.text = data.heID.checkNullOrEmpty()
            tvEmail.text = data.email.checkNullOrEmpty()
            edAddress.setText(data.address)
            // An empty or null address takes focus to invite input, and a filled one drops focus.
            if (data.address.isNullOrEmpty()){
                edAddress.requestFocus()
            }else {
                edAddress.clearFocus()
            }
            // A null premium_status counts as not premium, so the free label and buy button are
            // shown.
            if (data.premium_status == true) {
                tvByPremium.visibility = View.GONE
                // The expiry may be null, and it is still passed to the format string as it
                // stands.
                tvType.text = getString(R.string.text_premium,
                        data.info_cart?.cart_expire)
                tvType.setTextColorRes(R.color.colorTextGra3)
                tvType.fillColorAndFontBy(tagNames = mutableListOf(
                        TagName("Cao cấp",
                                R.color.colorOrange,
                                R.font.text_pro_medium)))
            } else {
                tvByPremium.visibility = View.VISIBLE
                tvType.text = getString(R.string.text_free)
                tvType.setTextColorRes(R.color.colorTextBlack)
            }
            // The connect view is only ever hidden here and never made visible again, so once a
            // fb_id is seen it stays hidden for the life of this view.
            if (!data.fb_id.isNullOrEmpty()){
                viewConnectFB.visibility = View.GONE
            }
        }
    }

    override fun onUpdateAddressSuccess() {
        show("Cập nhật địa chỉ thành công")
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        // Only successful results for the Facebook request reach the presenter; cancelled or other
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RQ_LINK_FB) {
            presenter.executeFB(data)
        }
    }

    /**
     * Every String posted on the bus arrives here on the main thread, so the value is compared to
     * pick out the premium success event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventByPremiumSuccess(data: String) {
        if (data == ConstantEventBus.EVENT_BY_PREMIUM_SUCCESS) {
            presenter.reloadUserInfo()
        }
    }

    override fun getLayoutRes() = R.layout.fragment_profile

    companion object {
        /**
         * Request code passed to the Facebook deep link and matched again in onActivityResult.
         */
        const val RQ_LINK_FB = 1
    }
}
