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
            .map { it.body()!!.data }
            .compose(schedulersTransformer())
            .subscribe({
                // The response data may be null, so title and description are passed as nullable.
                // Errors are only logged.
                view?.onGetVanHanSuccess(it?.title, it?.description)
            }, Timber::e)
            .addToCompositeDisposable(disposables)
    }
}
