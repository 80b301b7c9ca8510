/*
 * Presenter for the profile screen that links a Facebook login to the account, reloads the user's
 * info and changes their address, reporting results to the attached ProfileView. Each method
 * builds one Rx chain, passes it through schedulersTransformer with the view, and registers the
 * subscription in disposables. Fetched user data is saved with savePref before the view is
 * notified.
 */
package com.he.lichdungsu.presentation.presenter.menu

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.common.utils.AppUtil
import com.he.lichdungsu.domain.api.UserApi
import com.he.lichdungsu.domain.model.api.request.SocialRequestModel
import com.he.lichdungsu.domain.model.api.request.UserRequestModel
import com.he.lichdungsu.domain.model.api.response.UserResponseModel
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.menu.ProfileView
import com.quyenlx.core.util.NetworkUtils

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class ProfilePresenter @Inject constructor(private val context: Context,
                                            private val gson: Gson,
                                            private val userApi: UserApi) : BasePresenterImpl<ProfileView>() {

    /**
     * A null result Intent is ignored. Otherwise the chain connects the account, then fetches
     * fresh user info.
     */
    fun executeFB(data: Intent?) {
        if (data == null) return
        addToCompositeDisposable(Observable.create<SocialRequestModel> {
            try {
                // Any failure reading the "fb_data" extra is routed to showOnError instead of
                // being thrown.
                it.onNext(SocialRequestModel.fromFB(data.getStringExtra("fb_data")))
            } catch (e: Throwable) {
                it.onError(e)
            }
            it.onComplete()
        }.flatMap {
            userApi.connectFB(it)
        }.flatMap {
            userApi.getUserInfo()
        }.map { t -> t.body()!!.data }
                .compose(schedulersTransformer<UserResponseModel>(view))
                .subscribe(Consumer {
                    // Null data skips saving but is still passed to onGetUserInfoSuccess.
                    it?.apply {
                        savePref(context, gson)
                    }
                    view?.onGetUserInfoSuccess(it)
                }, Consumer {
                    view?.showOnError(it)
                }), disposables)
    }

    /**
     * Runs the same fetch, save and notify steps as the end of executeFB.
     */
    fun reloadUserInfo() {
        addToCompositeDisposable(userApi.getUserInfo().map { it.body()!!.data }
                .compose(schedulersTransformer<UserResponseModel>(view))
                .subscribe(Consumer {
                    it?.apply {
                        savePref(context, gson)
                    }
                    view?.onGetUserInfoSuccess(it)
                }, Consumer {
                    view?.showOnError(it)
                }), disposables)
    }

    /**
     * Sends a request model with only the address set.
     */
    fun updateAddress(address: String?) {
        val model = UserRequestModel().apply {
            this.address = address
        }
        // The request is only sent while a network is available. Otherwise the view gets the fixed
        // message.
        if (!NetworkUtils.isAvailable(context)) {
            view?.showOnError(Throwable("Vui lòng kiểm tra kết nối mạng"))
            return
        }
        // In RxJava 2, a null body returned from map becomes an error, not a success.
        addToCompositeDisposable(userApi.update(model).map { t -> t.body() }
                .compose(schedulersTransformer<Unit>(view)).doOnNext {
                    // The cached user is patched and saved only if it exists. The success callback
                    // runs either way.
                    AppUtil.userSharePre?.apply {
                        this.address = address
                    }?.savePref(context, gson)
                }.subscribe(Consumer {
                    view?.onUpdateAddressSuccess()
                }, Consumer { view?.showOnError(it) }), disposables)
    }
}
