package com.he.lichdungsu.presentation.presenter

import android.content.Context
import android.os.Bundle

import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.domain.api.SlideApi
import com.he.lichdungsu.domain.api.VanHanApi
import com.he.lichdungsu.domain.model.VanHanDetail
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel
import com.he.lichdungsu.presentation.view.VanHanDetailView
import com.quyenlx.core.util.NetworkUtils

import java.util.Calendar

import javax.inject.Inject

class VanHanDetailPresenter @Inject constructor(private val context: Context,
                                                private val vanHanApi: VanHanApi,
                                                private val slideApi: SlideApi) : BasePresenterImpl<VanHanDetailView>() {

    companion object {
        const val KEY_BUNDLE_POSITION = "KEY_BUNDLE_POSITION"
        const val KEY_BUNDLE_TITLE = "KEY_BUNDLE_TITLE"
        /**
         * Companion state is shared by every instance; the last slide result is kept for all.
         */
        var mSlide: List<SlideResponseModel>? = null
    }

    // Each page's own zodiac, so a page opened later does not change what an earlier one loads.
    var mPosition = 0

    fun handleBundle(arguments: Bundle?) {
        val title = arguments?.getString(KEY_BUNDLE_TITLE)
        // A missing bundle or key gives position 0.
        mPosition = arguments?.getInt(KEY_BUNDLE_POSITION) ?: 0

        view?.setToolbarTitle(title)
        view?.showData(mPosition)
        // The detail request is made once getSlide ends, whether the slides came or not.
        getSlide()
    }

    fun getVanHanDetail(zodiacCode: Int) {

        if (!NetworkUtils.isAvailable(context)) {
            view?.showOnError(Throwable("Vui lòng kiểm tra kết nối mạng"))
            return
        }

        // Uses the device's current calendar year.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val disposable = vanHanApi.getVanHanDetail(year, zodiacCode)
                .map {
                    it.body()!!.data
                }
                .map {
                    VanHanDetail.convertFromResponseModel(it)
                }
                .compose(schedulersTransformer<List<VanHanDetail>>(view))
                .subscribe({
                    // mSlide stays null if no slide result has been stored.
                    view?.onGetVanHanDetailSuccess(it, mSlide)
                }, {
                    view?.showOnError(it)
                })
        disposable.addToCompositeDisposable(disposables)
    }

    fun getSlide() {
        val disposable = slideApi.getSlide(2)
                .map {
                    it.data
                }
                .compose(schedulersTransformer<List<SlideResponseModel>?>())
                .map {
                    // Stores the slides and emits Unit, which is why the next transformer is typed
                    // Unit.
                    mSlide = it
                }
                .compose(schedulersTransformer<Unit>())
                .subscribe({
                    // Zodiac codes are one-based: position 0 requests code 1.
                    getVanHanDetail(mPosition + 1)
                }, {
                    // A failed slide request (or a null payload) still loads the detail, with the
                    // slides kept from before, if any.
                    getVanHanDetail(mPosition + 1)
                })
        disposable.addToCompositeDisposable(disposables)
    }
}
