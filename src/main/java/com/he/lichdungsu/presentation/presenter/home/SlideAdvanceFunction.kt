/*
 * On each interval tick, picks the next slide in round-robin order, stores it as the presenter's
 * slideCurrent and returns it.
 */
package com.he.lichdungsu.presentation.presenter.home

import com.he.lichdungsu.domain.model.api.response.SlideResponseModel

import kotlin.jvm.internal.Ref

internal class SlideAdvanceFunction(
    private val intervalFunction: SlideIntervalFunction,
    private val data: List<SlideResponseModel>,
    private val tick: Ref.IntRef,
    private val size: Int
) : io.reactivex.functions.Function<Long, SlideResponseModel?> {

    override fun apply(t: Long): SlideResponseModel? {
        // Post-increment reads then advances the shared counter: with size 3, ticks give indices
        // 0, 1, 2, 0; size 0 throws ArithmeticException.
        intervalFunction.presenter.slideCurrent = data[tick.element++ % size]
        return intervalFunction.presenter.slideCurrent
    }
}
