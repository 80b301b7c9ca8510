/*
 * Backs the calendar home tab: it keeps a clock display refreshed, sends new events to the event
 * API and saves a changed phone number through the user API. Each request turns an API stream into
 * view callbacks, success or error, and its subscription is kept in the shared disposables so it
 * is tied to the presenter's lifetime. The clock uses its own tracked subscription, so createTimer
 * can replace it and removeTimer can drop it. Event creation also broadcasts a refresh request on
 * the EventBus.
 */
package com.he.lichdungsu.presentation.presenter.home

import android.content.Context
import com.google.gson.Gson
import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.common.extensions.toStringWithPattern
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.utils.AppUtil
import com.he.lichdungsu.common.utils.RequestGetEventsEvent
import com.he.lichdungsu.domain.api.EventApi
import com.he.lichdungsu.domain.api.UserApi
import com.he.lichdungsu.domain.enums.TypeAlarmLunarSonar
import com.he.lichdungsu.domain.model.api.request.EventRequest
import com.he.lichdungsu.domain.model.api.request.UserRequestModel
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.home.CommonTabCalendarHomeView
import com.quyenlx.core.util.NetworkUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Collaborators are injected; the view is read as a nullable, so any callback after it is gone is
 * skipped.
 */
class CommonTabCalendarHomePresenter @Inject constructor(private val gson: Gson
                                                         , private val context: Context
                                                         ,private val userApi: UserApi
                                                         ,private val eventApi: EventApi)
    : BasePresenterImpl<CommonTabCalendarHomeView>() {

    /**
     * Holds the current clock subscription so a later createTimer or removeTimer can take it out
     * of disposables.
     */
    private var disposableTimer: Disposable? = null

    /**
     * Drops any previous clock subscription first, so repeated calls leave one ticking stream
     * registered.
     */
    fun createTimer() {
        disposableTimer?.let {
            disposables.remove(it)
        }

        val time = "HH:mm"
        val timeOne = run {
            val dateCreate = Calendar.getInstance()
            dateCreate.toStringWithPattern(time)
        }
        val timeTwo = run {
            val dateCreate = Calendar.getInstance()
            dateCreate.toStringWithPattern(time)
        }

        // Odd 24-hour values give true: at 13:05, 13 % 2 = 1, so true; at 14:05 it is false.
        val isOddHour = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) % 2 != 0) {
            true -> true
            else -> false
        }
        // Pushes the time once right away, because Observable.interval waits a full 10 seconds
        // before its first tick.
        view?.updateTimeCurrentSystem(timeOne, timeTwo, isOddHour)

        // Each tick rebuilds the values on the io scheduler and hands them to the view on the main
        // thread.
        disposableTimer = Observable.interval(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map {
                    val timeOne = run {
                        val dateCreate = Calendar.getInstance()
                        dateCreate.toStringWithPattern(time)
                    }
                    val timeTwo = run {
                        val dateCreate = Calendar.getInstance()
                        dateCreate.toStringWithPattern(time)
                    }
                    val isOddHour = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) % 2 != 0) {
                        true -> true
                        else -> false
                    }

                    return@map Triple(timeOne, timeTwo, isOddHour)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view?.updateTimeCurrentSystem(it.first, it.second, it.third)
                }
        // The non-null assertion holds because disposableTimer was assigned just above.
        disposables.add(disposableTimer!!)
    }

    /**
     * Only removes the subscription from disposables; the field keeps its reference until the next
     * createTimer.
     */
    fun removeTimer() {
        disposableTimer?.let {
            disposables.remove(it)
        }
    }


    fun createEvent(eventRequest: EventRequest) {
        // Lunar events: store the lunar date combined with the chosen time of day
        if (eventRequest.isPositive == TypeAlarmLunarSonar.LUNAR.value) {
            val lunarDate = eventRequest.calendar_convert.getLunarDate()
            val dateCreate = Calendar.getInstance()
            dateCreate.set(Calendar.YEAR, lunarDate.year)
            // Calendar.MONTH is zero-based, so lunar month 8 day 15 is stored as MONTH 7,
            // DAY_OF_MONTH 15.
            dateCreate.set(Calendar.MONTH, lunarDate.month - 1)
            dateCreate.set(Calendar.DAY_OF_MONTH, lunarDate.day)
            // Hour, minute and second come from the chosen calendar, so only the date part is
            // swapped for the lunar one.
            dateCreate.set(Calendar.HOUR_OF_DAY, eventRequest.calendar_convert.get(Calendar.HOUR_OF_DAY))
            dateCreate.set(Calendar.MINUTE, eventRequest.calendar_convert.get(Calendar.MINUTE))
            dateCreate.set(Calendar.SECOND, eventRequest.calendar_convert.get(Calendar.SECOND))
            eventRequest.time = dateCreate.time
        }
        // Requests that are not lunar are sent unchanged.
        var subscribe = eventApi.createEvent(eventRequest)
                .map {
                    it.data
                }
                .compose(schedulersTransformer(view))
                .doOnNext {

                }
                .subscribe({
                    val items = RequestGetEventsEvent(calendar = it?.calendar)
                    // Posts only when something is listening for RequestGetEventsEvent, so other
                    // screens reload events for the returned calendar, which may be null.
                    if (EventBus.getDefault().hasSubscriberForEvent(RequestGetEventsEvent::class.java)) {
                        EventBus.getDefault().post(items)
                    }

                    view?.createEventSuccess()
                },{
                    view?.showOnError(it)
                })
        addToCompositeDisposable(subscribe, disposables)
    }



    fun updatePhone(phone:String) {
        val requestModel = UserRequestModel()
        requestModel.phone = phone

        // With no network the API is never called and the view gets a connection error instead.
        if (!NetworkUtils.isAvailable(context)){
            view?.showOnError(Throwable("Vui lòng kiểm tra kết nối mạng"))
            return
        }

        val subscribe = userApi.updatePhone(requestModel)
                .map {
                    it.body()
                }
                .compose(schedulersTransformer(view))
                .doOnNext {
                    // The new phone is written to the stored user preference before the view hears
                    // of success, so later reads see the saved value.
                    val userPreference = AppUtil.userSharePre
                    userPreference?.phone = phone
                    userPreference?.savePref(context,gson)
                }
                .subscribe({
                    view?.onUpdatePhoneSuccess()
                },{
                    view?.showOnError(it)
                })
        addToCompositeDisposable(subscribe, disposables)
    }
}
