/*
 * Emits the single Calendar given at construction to each subscriber, then completes, seeding the
 * detail pipeline in NhiThapBatTuPresenter.
 */
package com.he.lichdungsu.presentation.presenter.home

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.util.Calendar

internal class CalendarEmitter(
    private val focusDay: Calendar
) : ObservableOnSubscribe<Calendar> {

    override fun subscribe(emitter: ObservableEmitter<Calendar>) {
        emitter.onNext(focusDay)
        emitter.onComplete()
    }
}
