/*
 * Builds the lunar-calendar display data and four star lists (year, month, day, hour) for a chosen
 * Calendar, and hands them to the view on the main thread. calculatePhiTinh recomputes everything
 * after a delay, while calculatePhiTinhTime recomputes only the hour-dependent parts.
 * calculatePhiTinhTime reuses the `don` value saved by the last full run, so a full run should
 * come first. Both runs write their results into the presenter's fields, rebuild listPhiTinh
 * through setDataForDialog, and then let the subscriber read those fields back.
 */
package com.he.lichdungsu.presentation.presenter.home

import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.amlich.dayLunarToCanChi
import com.he.lichdungsu.common.extensions.amlich.getCanChiHour
import com.he.lichdungsu.common.extensions.amlich.getListPhiTinh
import com.he.lichdungsu.common.extensions.amlich.getListPhiTinhThuanNghich
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.extensions.amlich.isGoodOrBadDay
import com.he.lichdungsu.common.extensions.amlich.isGoodTime
import com.he.lichdungsu.common.extensions.amlich.layTietkhiTheoNgay
import com.he.lichdungsu.common.extensions.amlich.nguyetPhiTinh
import com.he.lichdungsu.common.extensions.amlich.nhatPhiTinh
import com.he.lichdungsu.common.extensions.amlich.nienPhiTinh
import com.he.lichdungsu.common.extensions.amlich.solarToCanChi
import com.he.lichdungsu.common.extensions.amlich.thoiPhiTinh
import com.he.lichdungsu.common.extensions.amlich.toMonthStr
import com.he.lichdungsu.common.extensions.amlich.yearLunarToCanChi
import com.he.lichdungsu.domain.model.DataConvertTime
import com.he.lichdungsu.domain.model.DataDateTime
import com.he.lichdungsu.presentation.fragment.home.CommonTabCalendarHomeFragment
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.home.PhiTinhView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PhiTinhPresenter @Inject constructor() : BasePresenterImpl<PhiTinhView>() {

    /**
     * Keeps the latest full-calculation subscription, so the next call can remove it from
     * disposables before starting again.
     */
    private var disposable: Disposable? = null
    var dataDate: DataDateTime? = null
    var dataTime: DataConvertTime? = null
    /**
     * Second value from the last nhatPhiTinh result; it stays null until a full run's map has
     * executed.
     */
    private var don: String? = null
    /**
     * Flattened 6x6 grid that setDataForDialog clears and refills on every run.
     */
    val listPhiTinh = mutableListOf<Int>()
    /**
     * A full run replaces this calendar, while a time run changes only its hour and minute.
     */
    var calendarDisplay: Calendar = Calendar.getInstance()
    var arrNienPT = emptyList<Int>()
    var arrNguyetPT = emptyList<Int>()
    var arrNhatPT = emptyList<Int>()
    var arrThoiPT = emptyList<Int>()

    fun calculatePhiTinh(calendar: Calendar) {

        disposable?.run { disposables.remove(this) }

        disposable = Observable.create<Calendar> { subscriber ->
            subscriber.onNext(calendar)
            // Set inside create, before the delay, so calendarDisplay updates at once even though
            // the view data arrives later.
            calendarDisplay = calendar
            subscriber.onComplete()
        }.flatMap {
            // Each value waits CommonTabCalendarHomeFragment.DELAY milliseconds before it is
            // computed.
            Observable.just(it).delay(CommonTabCalendarHomeFragment.DELAY, TimeUnit.MILLISECONDS)
        }.observeOn(Schedulers.single())
            .map {
                val lunar = it.getLunarDate()
                // Calendar.MONTH is zero-based, so MONTH 0 gives "THÁNG 1".
                val solar = "THÁNG ${it.get(Calendar.MONTH) + 1} NĂM ${it.get(Calendar.YEAR)}"
                val solarDay = it.get(Calendar.DATE).toString()
                val monthType = (if (lunar.full) "(Đ)" else "(T)")
                val tietKhi = it.layTietkhiTheoNgay()
                val tiet = tietKhi.first
                val indexTiet = tietKhi.second
                val dateLunar = "${lunar.month.toMonthStr()} $monthType\nTiết $tiet"
                val canChiYear = lunar.yearLunarToCanChi().toTextYear()
                val canChiMonth = it.solarToCanChi().toTextMonth()
                val canChiDay = lunar.dayLunarToCanChi()
                // getCanChiHour returns a pair, and the two parts are joined under "Giờ" on
                // separate lines.
                val time = it.getCanChiHour(lunar.can).let {
                    "Giờ\n${it.first}\n${it.second}"
                }
                val checkGoodBadDay = lunar.isGoodOrBadDay()
                val checkGoodBadTime = lunar.isGoodTime(it.getCanChiHour(lunar.can).second)
                val nien = it.nienPhiTinh()
                val nguyet = it.nguyetPhiTinh()
                val nhat = it.nhatPhiTinh()
                val dayDon: String? = nhat.second
                // The hour list depends on the day's second value, so nhatPhiTinh must run first.
                val thoi = it.thoiPhiTinh(dayDon)
                don = dayDon
                arrNienPT = nien.getListPhiTinh()
                arrNguyetPT = nguyet.getListPhiTinh()
                // Year and month lists use plain ordering. Day and hour lists are ordered forwards
                // or backwards according to dayDon.
                arrNhatPT = nhat.first.getListPhiTinhThuanNghich(dayDon)
                arrThoiPT = thoi.getListPhiTinhThuanNghich(dayDon)

                // Called only after all four arrays are assigned, because it reads every one of
                // them.
                setDataForDialog()

                dataDate = DataDateTime(
                    lunar,
                    solar,
                    solarDay,
                    dateLunar,
                    canChiYear,
                    canChiMonth,
                    canChiDay,
                    time,
                    tiet,
                    indexTiet,
                    checkGoodBadDay,
                    checkGoodBadTime
                )
                // The emitted value is only a signal, and the real results travel through dataDate
                // and the array fields.
                return@map true
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // dataDate was assigned in map before this emission, so it is set here.
                view?.onLoadDataSuccess(arrNienPT, arrNguyetPT, arrNhatPT, arrThoiPT, dataDate!!)
            }

        // Registered so the base presenter's disposables can track it and a later call can remove
        // it.
        disposables.add(disposable!!)

    }

    /**
     * Has no delay and no subscribeOn, so create and its calendarDisplay update run on the
     * caller's thread. This subscription is not stored in disposable, so a new call does not
     * remove an earlier one.
     */
    fun calculatePhiTinhTime(calendar: Calendar) {

        Observable.create<Calendar> { subscriber ->
            subscriber.onNext(calendar)
            calendarDisplay.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
            calendarDisplay.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
            subscriber.onComplete()
        }.observeOn(Schedulers.single())
            .map {
                val lunar = it.getLunarDate()
                val time = it.getCanChiHour(lunar.can).let {
                    val canHour = it.first
                    val chiHour = it.second
                    "Giờ\n${canHour}\n${chiHour}" to chiHour
                }
                val timeStr = time.first
                val chiHour = time.second
                val checkGoodBadTime = lunar.isGoodTime(chiHour)

                // Uses `don` from the last full run, so it is null if no full run has finished.
                val thoi = it.thoiPhiTinh(don)
                arrThoiPT = thoi.getListPhiTinhThuanNghich(don)

                setDataForDialog()


                dataTime = DataConvertTime(lunar, timeStr, checkGoodBadTime)
                return@map true
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Passes only the hour list and dataTime, because the other lists are unchanged.
                view?.onLoadDataSuccess(arrThoiPT = arrThoiPT, dataDateTime = dataTime!!)
            }
            .addToCompositeDisposable(disposables)
    }

    // Fills a 6x6 grid: rows 0, 2, 4 alternate year/month stars, the other rows day/hour stars.
    // Both callers run it on the one thread of Schedulers.single(), so one run ends before the
    // next clears the list.
    private fun setDataForDialog() {

        // Each counter walks its own list and advances even past the end, so a short list leaves
        // its remaining cells out of listPhiTinh instead of shifting other stars in.
        var iThoi = 0
        var iNguyet = 0
        var iNhat = 0
        var iNien = 0

        listPhiTinh.clear()
        // For example, i=0 (row 0, even) takes nien[0], i=1 takes nguyet[0], i=6 (row 1, even)
        // takes nhat[0], and i=7 takes thoi[0]. Each row has three even and three odd cells, so
        // every list supplies at most nine values.
        for (i in 0 until 36) {
            when (i / 6) {
                0, 2, 4 -> {

                    if (i % 2 == 0) {
                        if (iNien < arrNienPT.size)
                            listPhiTinh.add(arrNienPT[iNien])
                        iNien++
                    }
                    else {
                        if (iNguyet < arrNguyetPT.size)
                            listPhiTinh.add(arrNguyetPT[iNguyet])
                        iNguyet++
                    }

                }
                else -> {

                    if (i % 2 == 0) {
                        if (iNhat < arrNhatPT.size)
                            listPhiTinh.add(arrNhatPT[iNhat])
                        iNhat++
                    }
                    else {
                        if (iThoi < arrThoiPT.size)
                            listPhiTinh.add(arrThoiPT[iThoi])
                        iThoi++
                    }

                }
            }
        }

    }

    companion object {
        val cungSteps = arrayOf(5, 2, 1, 2, 2, 1, 2, 5)
    }

}
