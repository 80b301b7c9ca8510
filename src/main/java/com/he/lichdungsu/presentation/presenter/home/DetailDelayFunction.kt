/*
 * Re-emits each Calendar after CommonTabCalendarHomeFragment.DELAY milliseconds; RxJava's delay
 * runs on the computation scheduler by default, so downstream work starts there unless
 * rescheduled.
 */
package com.he.lichdungsu.presentation.presenter.home

import com.he.lichdungsu.presentation.fragment.home.CommonTabCalendarHomeFragment

import io.reactivex.Observable

import java.util.Calendar
import java.util.concurrent.TimeUnit

internal object DetailDelayFunction : io.reactivex.functions.Function<Calendar, Observable<Calendar>> {

    override fun apply(t: Calendar): Observable<Calendar> {
        return Observable.just(t).delay(CommonTabCalendarHomeFragment.DELAY, TimeUnit.MILLISECONDS)
    }
}
