/*
 * Turns a loaded slide list into an endless stream that emits one slide per tick, starting from
 * the first slide. Interval emits its first tick after 3 seconds, not immediately.
 */
package com.he.lichdungsu.presentation.presenter.home

import com.he.lichdungsu.domain.model.api.response.SlideResponseModel

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

internal class SlideIntervalFunction(
    val presenter: HiepKyPresenter
) : io.reactivex.functions.Function<List<SlideResponseModel>, Observable<SlideResponseModel?>> {

    override fun apply(t: List<SlideResponseModel>): Observable<SlideResponseModel?> {
        val size = t.size
        // A fresh counter per list restarts at index 0; SlideAdvanceFunction shares it by
        // reference across ticks.
        val tick: Ref.IntRef = Ref.IntRef()
        tick.element = 0
        // Cycles through the slides, one every 3 seconds
        return Observable.interval(3L, TimeUnit.SECONDS).map(
            SlideAdvanceFunction(this, t, tick, size)
        )
    }
}
