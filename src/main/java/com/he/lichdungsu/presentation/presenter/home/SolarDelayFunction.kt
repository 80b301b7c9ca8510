/*
 * Delays each Calendar by CommonTabCalendarHomeFragment.DELAY milliseconds before re-emitting it;
 * by default the delay runs on RxJava's computation scheduler.
 */
package com.he.lichdungsu.presentation.presenter.home

import com.he.lichdungsu.presentation.fragment.home.CommonTabCalendarHomeFragment

import io.reactivex.Observable

import java.util.Calendar
import java.util.concurrent.TimeUnit

internal object SolarDelayFunction : io.reactivex.functions.Function<Calendar, Observable<Calendar>> {

    override fun apply(t: Calendar): Observable<Calendar> {
        return Observable.just(t).delay(CommonTabCalendarHomeFragment.DELAY, TimeUnit.MILLISECONDS)
    }
}
