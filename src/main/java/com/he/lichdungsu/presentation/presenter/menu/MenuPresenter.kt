/*
 * Links a Facebook account, reloads the user or activates a key, and each time ends by fetching
 * the user info. It saves that info with savePref and passes it to MenuView.onGetUserInfoSuccess.
 * A failure at any step, including a null body or null data, goes to showOnError. Subscriptions
 * join the shared disposables.
 */
package com.he.lichdungsu.presentation.presenter.menu

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.domain.api.UserApi
import com.he.lichdungsu.domain.api.UtilApi
import com.he.lichdungsu.domain.model.api.request.ActiveKeyRequestModel
import com.he.lichdungsu.domain.model.api.request.SocialRequestModel
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.menu.MenuView

import io.reactivex.Observable

import javax.inject.Inject

class MenuPresenter @Inject constructor(

        private val context: Context,
        private val gson: Gson,
        private val userApi: UserApi,
        private val utilApi: UtilApi
) : BasePresenterImpl<MenuView>() {

    /**
     * A null Intent returns without notifying the view.
     */
    fun executeFB(data: Intent?) {
        if (data == null)
            return
        val disposable = Observable.create<SocialRequestModel> { emitter ->
            try {
                val json = data.getStringExtra("fb_data")
                emitter.onNext(SocialRequestModel.fromFB(json))
            } catch (e: Throwable) {
                emitter.onError(e)
            }
            // Ignored if onError already ended the stream.
            emitter.onComplete()
        }.flatMap {

            // The connect response is not inspected. Its arrival only triggers the user info
            // request, and an error skips that request.
            userApi.connectFB(it)
        }.flatMap {
            userApi.getUserInfo()
        }
                .map { it.body()!!.data }
                .compose(schedulersTransformer(view))
                .subscribe({
                    it?.savePref(context, gson)
                    view?.onGetUserInfoSuccess(it)

                }, {
                    view?.showOnError(it)
                })

        disposable.addToCompositeDisposable(disposables)


    }

    /**
     * Fetches the current user info directly, with no earlier request.
     */
    fun reloadUser() {
        val disposable = userApi.getUserInfo()
                .map { it.body()!!.data }
                .compose(schedulersTransformer(view))
                .subscribe({
                    it?.savePref(context, gson)
                    view?.onGetUserInfoSuccess(it)

                }, {
                    view?.showOnError(it)
                })

        disposable.addToCompositeDisposable(disposables)
    }

    fun activeKey(key: String) {
        // The activation result is discarded; on success the user is refetched, and its body data
        // is unwrapped inside the inner chain.
        val disposable = utilApi.activieKey(ActiveKeyRequestModel(key))
                .flatMap { userApi.getUserInfo().map { it.body()!!.data }
                }
                .compose(schedulersTransformer())
                .subscribe({
                    it?.savePref(context, gson)
                    view?.onGetUserInfoSuccess(it)

                }, {
                    view?.showOnError(it)
                })

        disposable.addToCompositeDisposable(disposables)
    }
}
