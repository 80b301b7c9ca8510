/*
 * Deletes one notification through NotificationApi and reports the result to the attached view,
 * keeping the subscription in the base disposable set.
 */
package com.he.lichdungsu.presentation.presenter

import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.domain.api.NotificationApi
import com.he.lichdungsu.domain.model.api.response.NotificationResponseModel
import com.he.lichdungsu.presentation.view.menu.NotificationDetailView

import javax.inject.Inject

class NotificationDetailPresenter @Inject constructor(private val notificationApi: NotificationApi)
    : BasePresenterImpl<NotificationDetailView>() {

    fun delete(item: NotificationResponseModel?) {
        // When the item or its id is null, no request is made and the view gets no callback; the
        // id is converted with toInt() before the call.
        item?.id?.toInt()?.let {
            notificationApi.delete(it)
                    .compose(schedulersTransformer(view))
                    .subscribe({ view?.onDeleteSuccess() }, { view?.showOnError(it) })
                    .addToCompositeDisposable(disposables)
        }
    }
}
