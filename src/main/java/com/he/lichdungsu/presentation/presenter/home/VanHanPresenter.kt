package com.he.lichdungsu.presentation.presenter.home

import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.domain.api.VanHanApi
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.home.VanHanView

import java.util.Calendar

import javax.inject.Inject

import timber.log.Timber

class VanHanPresenter @Inject constructor(
    private val vanHanApi: VanHanApi
) : BasePresenterImpl<VanHanView>() {

    fun getVanHan() {
        // The year comes from the device clock at call time.
        vanHanApi.getVanHan(Calendar.getInstance().get(Calendar.YEAR))
            .map { it.body()!! }
            .compose(schedulersTransformer())
            .subscribe({
                // The response data may be null, so title and description are passed as nullable.
                // The body goes on rather than its data, as RxJava 2 fails a map that returns null.
                // Errors are only logged.
                view?.onGetVanHanSuccess(it?.data?.title, it?.data?.description)
            }, Timber::e)
            .addToCompositeDisposable(disposables)
    }
}
