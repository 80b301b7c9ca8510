/*
 * Fetches notifications page by page into a shared list that the view reads after each success
 * callback. Assigning page, directly or through nextPage, starts the request. Page 1 empties the
 * list first, and later pages append to it.
 */
package com.he.lichdungsu.presentation.presenter.menu

import android.annotation.SuppressLint
import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.common.utils.AppUtil
import com.he.lichdungsu.domain.api.NotificationApi
import com.he.lichdungsu.domain.model.api.response.NotificationResponseModel
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.menu.NotificationView
import javax.inject.Inject

class NotificationPresenter @Inject constructor(
    private val notificationApi: NotificationApi,
) : BasePresenterImpl<NotificationView>() {

    var notifications: MutableList<NotificationResponseModel> = mutableListOf()

    /**
     * Read once at construction, so it picks the user endpoint or the general endpoint for every
     * page.
     */
    private var hasAccount: Boolean = AppUtil.hasAccount()

    /**
     * Each assignment fetches that page, so setting it to 1 reloads from scratch.
     */
    var page: Int = 1
        set(value) {
            field = value
            getNotifications(field)
        }

    fun nextPage() {
        page++
    }

    @SuppressLint("CheckResult")
    private fun getNotifications(page: Int) {
        // Cleared before the request, so the list stays empty if page 1 fails.
        if (page == 1) notifications.clear()
        notificationApi.run {
            (when (hasAccount) {
                true -> getListOfUser(page)
                false -> getList(page)
            })
        }.map { it.body()!!.data?.data ?: emptyList() }
            .compose(schedulersTransformer(view))
            .doOnNext {
                // An empty page adds nothing but still reports success for that page.
                if (it.isNotEmpty()) {
                    if (page == 1) notifications.addAll(it)
                    else notifications.addAll(it)
                }
            }
            .subscribe({ view?.onLoadNotificationSuccess(page) },
                { view?.showOnError(it) }).addToCompositeDisposable(disposables)
    }

}
