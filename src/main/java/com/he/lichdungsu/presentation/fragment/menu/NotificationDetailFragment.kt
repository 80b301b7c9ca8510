/*
 * Shows one notification passed in under KEY_DATA as a parcelable argument: initView fills the
 * title, content and creation-time views from it. The presenter is attached to this view when the
 * view is created and detached when it is destroyed. The header delete button is shown only when
 * AppUtil.hasAccount() is true, and it sends the item to presenter.delete. When the delete
 * succeeds, the host activity finishes with RESULT_OK, which NotificationFragment checks before it
 * drops the row from its list.
 */
package com.he.lichdungsu.presentation.fragment.menu

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.openBrowser
import com.he.lichdungsu.common.utils.AppUtil
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.api.response.NotificationResponseModel
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment
import com.he.lichdungsu.presentation.presenter.NotificationDetailPresenter
import com.he.lichdungsu.presentation.view.menu.NotificationDetailView
import com.quyenlx.core.util.TimeUtils

import javax.inject.Inject

class NotificationDetailFragment: BaseMenuFragment(), NotificationDetailView {

    companion object {
        /**
         * Argument key that NotificationFragment uses when it opens this screen.
         */
        const val KEY_DATA = "KEY_DATA"
    }

    @Inject
    lateinit var presenter: NotificationDetailPresenter

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView

    @BindView(R.id.tv_created)
    lateinit var tvCreated: TextView

    @BindView(R.id.tv_content)
    lateinit var tvContent: TextView

    /**
     * Stays null until initView reads the arguments, and stays null if no parcelable was stored
     * under KEY_DATA.
     */
    var item: NotificationResponseModel? = null

    //------------------------------------------------------------------------------------------------------------------

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attach here is paired with the detach in onDestroyView, so the presenter can only reach
        // this view while the view exists.
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun getUIInfo(): UIInfo {
        return UIInfo(ToolbarEnum.MENU)
    }

    override fun setupHeaderBar(uiInfo: UIInfo) {
        // Delete is offered only to users with an account; for everyone else the right button is
        // removed from the layout.
        if (AppUtil.hasAccount()) {
            btnRight.visibility = View.VISIBLE
            btnRight.setImageResource(R.drawable.ic_garbage)
        } else {
            btnRight.visibility = View.GONE
        }
    }

    override fun initView() {
        item = arguments?.getParcelable(KEY_DATA)
        tvName.text = item?.title
        // Removes that exact literal wherever it appears in the content. A null content leaves the
        // text null.
        tvContent.text = item?.content?.replace("\nChi tiết tại đây", "")
        // The date pattern comes from a string resource.
        val dateFormat = TimeUtils.getDateFormat(getString(R.string.pattern_time_created))
        tvCreated.text = dateFormat.format(item?.created_at)
    }

    override fun onBtnRightClicked() {
        // Passes the item as it is, even when it is null.
        presenter.delete(item)
    }

    @OnClick(R.id.btn_click)
    fun onBtnClicked() {
        openBrowser(item?.link)
    }

    //------------------------------------------------------------------------------------------------------------------

    override fun getLayoutRes(): Int {
        return R.layout.fragment_notification_detail
    }

    //------------------------------------------------------------------------------------------------------------------

    override fun onDeleteSuccess() {
        // RESULT_OK is the signal NotificationFragment.onActivityResult waits for before it
        // removes the row.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

}
