/*
 * Runs the house-building screen: it fetches the details for one compass direction in the current
 * year, and it rotates a list of slides. Both results go to the attached XayNhaView. Each Rx
 * subscription is added to the inherited disposables, so its lifetime follows that shared set,
 * including the endless slide timer.
 */
package com.he.lichdungsu.presentation.presenter.home

import android.content.Context

import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.domain.api.SlideApi
import com.he.lichdungsu.domain.api.XayNhaApi
import com.he.lichdungsu.domain.enums.CompassEnum
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.home.XayNhaView
import com.quyenlx.core.util.NetworkUtils

import io.reactivex.Observable

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class XayNhaPresenter @Inject constructor(
    private val context: Context,
    private val api: XayNhaApi,
    private val slideApi: SlideApi
) : BasePresenterImpl<XayNhaView>() {

    /**
     * Holds the slide most recently picked by the rotation in getSlide and is read on each tick to
     * update the view. It stays null until the first tick.
     */
    var slideCurrent: SlideResponseModel? = null

    fun getXayNhaDetail(compass: CompassEnum) {
        // Without a network the view gets an error at once and no request is made.
        if (!NetworkUtils.isAvailable(context)) {
            view?.showOnError(Throwable("Vui lòng kiểm tra kết nối mạng"))
            return
        }

        // The year comes from the device clock, so each request asks for the current calendar
        // year.
        val year: Int = Calendar.getInstance()[Calendar.YEAR]
        val getXayNhaDetail = api.getXayNha(year, compass.value)
            .map { it.body()!!.data }
            .compose(schedulersTransformer(view))
            .subscribe({
                view?.onGetXayNhaSuccess(compass, it)
            }, {
                view?.showOnError(it)
            })

        getXayNhaDetail.addToCompositeDisposable(disposables)
    }

    fun getSlide() {
        val getSlideAd = slideApi.getSlide(3)
            .map { response -> response.data }
            .compose(schedulersTransformer())
            .flatMap { list ->
                // Cycle through the slides every 3 seconds
                var page = 0
                val size = list.size
                Observable.interval(3, TimeUnit.SECONDS).map {
                    // page only grows and the modulo wraps it: with size 3, the ticks pick indices
                    // 0, 1, 2, 0, 1 and so on. The first slide appears only after the first
                    // 3-second delay.
                    slideCurrent = list[page++ % size]
                    slideCurrent
                }
            }
            .compose(schedulersTransformer())
            .subscribe({
                // The emitted item is ignored here. The view gets slideCurrent, which the map has
                // just set.
                view?.loadSlideSuccess(slideCurrent)
            }, {
                Timber.e(it)
            })

        getSlideAd.addToCompositeDisposable(disposables)
    }
}
