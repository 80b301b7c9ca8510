/*
 * Builds a Wrap28TuModel for a chosen day off the main thread and delivers it to the attached
 * view. Each request waits a fixed delay, maps on an io thread, then switches to the main thread.
 */
package com.he.lichdungsu.presentation.presenter.home

import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.home.NhiThapBatTuView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import javax.inject.Inject

class NhiThapBatTuPresenter @Inject constructor() : BasePresenterImpl<NhiThapBatTuView>() {

    private var disposable: Disposable? = null

    /**
     * Hour of day (0 to 23) taken from the last focusDay passed to getDetail; stays 0 until the
     * first call.
     */
    var hourIsConvert: Int = 0

    fun getDetail(focusDay: Calendar) {
        this.hourIsConvert = focusDay.get(Calendar.HOUR_OF_DAY)
        // Drops the previous request from disposables so only the latest pipeline is tracked.
        disposable?.let { disposables.remove(it) }
        disposable = Observable.create(CalendarEmitter(focusDay))
            .subscribeOn(Schedulers.io())
            .flatMap(DetailDelayFunction)
            .observeOn(Schedulers.io())
            .map(Wrap28TuMapper(focusDay))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // view can be null when detached, and the result is then dropped.
                view?.onGet28TuSuccess(it)
            }, DetailErrorConsumer(DetailErrorLogger))
        disposables.add(disposable!!)
    }
}
