/*
 * Lists notifications in a RecyclerView built on the presenter's notifications list, with
 * pull-to-refresh and endless loading of more pages. Tapping a row records its position and opens
 * NotificationDetailFragment with that notification under RQ_DETAIL. If the detail screen returns
 * RESULT_OK, the row at the recorded position is removed from the presenter's list and from the
 * adapter. The presenter reports each loaded page through onLoadNotificationSuccess, and the
 * refresh spinner is cleared whenever the progress dialog is hidden.
 */
package com.he.lichdungsu.presentation.fragment.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.BindView

import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.common.extensions.setupLoadEndless
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.adapter.NotificationAdapter
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment
import com.he.lichdungsu.presentation.presenter.menu.NotificationPresenter
import com.he.lichdungsu.presentation.view.menu.NotificationView

import javax.inject.Inject

class NotificationFragment : BaseMenuFragment(), NotificationView {

    companion object {
        /**
         * Request code used to match the detail screen's result in onActivityResult.
         */
        const val RQ_DETAIL = 1
    }

    @Inject
    lateinit var presenter: NotificationPresenter

    @BindView(R.id.rv_notification)
    lateinit var rvNotification: RecyclerView

    @BindView(R.id.sw_notification)
    lateinit var swNotification: SwipeRefreshLayout

    /**
     * Position of the row whose detail screen was opened last; it is -1 until a row is tapped.
     */
    private var indexDetail = -1

    //------------------------------------------------------------------------------------------------------------------

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getUIInfo(): UIInfo {
        return UIInfo(ToolbarEnum.MENU, getString(R.string.title_notification))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun setupHeaderBar(uiInfo: UIInfo) {
        // Only the left button is used, showing a clear icon, and the title comes from getUIInfo.
        btnRight.visibility = View.GONE
        btnLeft.setImageResource(R.drawable.ic_clear)
        tvTitle.text = uiInfo.title
    }

    override fun showProgressDialog(isShow: Boolean) {
        super.showProgressDialog(isShow)
        // Ending a load also stops the swipe spinner, so a pull-to-refresh does not keep spinning
        // after the data arrives.
        if (!isShow) {
            swNotification.isRefreshing = false
        }
    }

    private lateinit var notificationAdapter: NotificationAdapter
    override fun initView() {
        val notifications = presenter.notifications
        notificationAdapter = NotificationAdapter(notifications) {
            // Kept so that onActivityResult knows which row to remove; tapping the third row
            // stores 2.
            indexDetail = it
            val bundle = Bundle()
            bundle.putParcelable(NotificationDetailFragment.KEY_DATA, presenter.notifications[it])
            open(NotificationDetailFragment::class.java, bundle, requestCode = RQ_DETAIL)
        }

        presenter.page = 1
        swNotification.setOnRefreshListener {
            // A refresh only resets the page to 1; the spinner is cleared later through
            // showProgressDialog(false).
            presenter.page = 1
        }

        rvNotification.adapter = notificationAdapter
        rvNotification.layoutManager = LinearLayoutManager(rvNotification.context)
        // More pages are requested only once at least 15 items are loaded. For example, a first
        // page of 10 items never triggers nextPage.
        rvNotification.setupLoadEndless(onLoadMore = {
            if (presenter.notifications.size >= 15) {
                presenter.nextPage()
            }
        })
        rvNotification.addItemDecoration(DividerItemDecoration(rvNotification.context, DividerItemDecoration.VERTICAL).apply {
            // The !! throws if the divider drawable resource cannot be loaded.
            setDrawable(ContextCompat.getDrawable(rvNotification.context, R.drawable.divider_vertical_1)!!)
        })
    }

    override fun onLoadNotificationSuccess(page: Int) {
        // The adapter receives the page number so it can update its rows for that page.
        notificationAdapter.updateData(page)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RQ_DETAIL && resultCode == Activity.RESULT_OK) {
            // The item is removed from the list first and the adapter is notified at the same
            // index afterwards, so the RecyclerView animates the removal with a matching data set.
            presenter.notifications.removeAt(indexDetail)
            notificationAdapter.notifyItemRemoved(indexDetail)
        }
    }

    //------------------------------------------------------------------------------------------------------------------

    override fun getLayoutRes(): Int {
        return R.layout.fragment_notification
    }

    //------------------------------------------------------------------------------------------------------------------

}
