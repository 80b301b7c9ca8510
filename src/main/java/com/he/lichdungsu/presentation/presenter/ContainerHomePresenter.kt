/*
 * Keeps an in-memory map of the user's calendar events, keyed by date strings, and keeps device
 * alarms in step with it. EventBus events that arrive while a view is attached are pushed into one
 * of two debounced subjects. A fetch request reloads the list from EventApi, rebuilds the map,
 * refreshes each alarm and then broadcasts a success string. A logout request reloads the list,
 * cancels each alarm, removes the stored user info and restarts at the splash screen.
 * getEventByKey reads the map for any day, and both it and the rebuild share the mutable
 * PATTERN_KEY, so each one sets it before formatting.
 */
package com.he.lichdungsu.presentation.presenter

import android.content.Context
import android.content.Intent

import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.registerEventBus
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.common.extensions.unregisterEventBus
import com.he.lichdungsu.common.extensions.toStringWithPattern
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.utils.AlarmManagerUtil
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.common.utils.RequestGetEventsEvent
import com.he.lichdungsu.common.utils.removePref
import com.he.lichdungsu.domain.api.EventApi
import com.he.lichdungsu.domain.enums.TypeAlarmLunarSonar
import com.he.lichdungsu.domain.enums.TypeRepeatAlarm
import com.he.lichdungsu.domain.model.api.response.EventResponseModel
import com.he.lichdungsu.presentation.activities.SplashActivity
import com.he.lichdungsu.presentation.view.ContainerHomeView

import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Calendar
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class ContainerHomePresenter @Inject constructor(
        private val context: Context,
        private val eventApi: EventApi
) : BasePresenterImpl<ContainerHomeView>() {

    /**
     * Carries fetch requests; only their arrival matters, since the chain below never reads the
     * event's contents.
     */
    private val publishSubject = PublishSubject.create<Notification<RequestGetEventsEvent>>()
    private val publishSubjectCancelAlarm = PublishSubject.create<Notification<String>>()

    // Holds the two subject subscriptions made in init for the presenter's whole life: onDetach
    // clears `disposables`, and nothing would subscribe them again on the next attach.
    private val subjectDisposables = CompositeDisposable()

    companion object {
        // Shared format for date keys, reassigned by getEventByKey and by the map rebuild and read
        // by the request log, so its current value depends on which ran last.
        var PATTERN_KEY = "MM-dd"

        // Each key is the event's date in the pattern for its repeat type; a second event with the
        // same key replaces the first.
        val mapEvent: MutableMap<String, EventResponseModel> = LinkedHashMap()

        /**
         * Looks up the event for the given date, trying yearly ("MM-dd"), monthly ("dd") and
         * one-time ("yyyy-MM-dd") keys, each by the solar date and by the lunar date.
         */
        fun getEventByKey(calendar: Calendar?): EventResponseModel? {
            PATTERN_KEY = "MM-dd"
            val key = calendar?.toStringWithPattern(PATTERN_KEY)
            var model = mapEvent[key]
            val lunar = calendar?.getLunarDate()
            // Each key is taken only with its own calendar type: a lunar event whose lunar digits
            // equal this solar date, or a solar one equal to this lunar date, is another day's, so
            // the search goes on to the next key.
            if (model != null && model.isPositive == TypeAlarmLunarSonar.SONAR.value) return model

            // Zero-padded to match the two-digit fields of the solar keys: lunar month 3, day 5
            // gives "03-05".
            var keyMonth = lunar?.month!!.let { month -> if (month >= 10) "$month" else "0$month" }

            var keyDay = lunar?.day!!.let { day -> if (day >= 10) "$day" else "0$day" }

            var keyDate = "$keyMonth-$keyDay"

            model = mapEvent[keyDate]
            if (model != null && model.isPositive != TypeAlarmLunarSonar.SONAR.value) return model

            // Monthly keys hold only the day of month, for example "05".
            PATTERN_KEY = "dd"
            val key2 = calendar?.toStringWithPattern(PATTERN_KEY)

            model = mapEvent[key2]
            if (model != null && model.isPositive == TypeAlarmLunarSonar.SONAR.value) return model

            keyDay = lunar?.day!!.let { day -> if (day >= 10) "$day" else "0$day" }

            model = mapEvent[keyDay]
            if (model != null && model.isPositive != TypeAlarmLunarSonar.SONAR.value) return model

            PATTERN_KEY = "yyyy-MM-dd"
            val key3 = calendar?.toStringWithPattern(PATTERN_KEY)
            model = mapEvent[key3]
            if (model != null && model.isPositive == TypeAlarmLunarSonar.SONAR.value) return model

            // One-time lunar events are keyed with the lunar year, so lunar 2024/3/5 gives
            // "2024-03-05".
            var keyYear = lunar!!.year.toString()
            keyMonth = lunar?.month!!.let { month -> if (month >= 10) "$keyYear-$month" else "$keyYear-0$month" }
            keyDay = lunar?.day!!.let { day -> if (day >= 10) "$keyMonth-$day" else "$keyMonth-0$day" }
            model = mapEvent[keyDay]
            if (model != null && model.isPositive != TypeAlarmLunarSonar.SONAR.value) {
                return model
            }
            // No key matched for its calendar type.
            return null
        }
    }

    init {
        // Requests within 200 ms of each other make one fetch: requests at 0 and 150 ms yield a
        // single call at 350 ms.
        publishSubject
                .debounce(200, TimeUnit.MILLISECONDS)
                .flatMap {
                    return@flatMap eventApi.events()
                            .map { it.data?.data }
                            .subscribeOn(Schedulers.io())
                            .onErrorReturn {
                                // A failed request becomes an empty list, so the map is still
                                // cleared and the success string still posted.
                                return@onErrorReturn listOf<EventResponseModel>()
                            }
                }
                .onErrorReturn {
                    return@onErrorReturn listOf<EventResponseModel>()
                }
                .doOnNext {
                    mapEvent.clear()
                    if (it != null) {

                        for (model in it) {

                            // An event dated 2024-03-05 is stored under "03-05" if yearly, "05" if
                            // monthly, and "2024-03-05" otherwise.
                            if (model.repeat_type == TypeRepeatAlarm.REPEAT_YEAR.value) {
                                PATTERN_KEY = "MM-dd"
                            } else if (model.repeat_type == TypeRepeatAlarm.REPEAT_MONTH.value) {
                                PATTERN_KEY = "dd"
                            } else {
                                PATTERN_KEY = "yyyy-MM-dd"
                            }

                            mapEvent[model.calendar.toStringWithPattern(PATTERN_KEY)] = model
                            // Called for each event in the list, even when its key replaced an
                            // earlier event in the map.
                            AlarmManagerUtil.update(context, model)

                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This presenter's own onEventBus takes String events, so while it is attached
                    // this check passes and it also receives the string, which it ignores.
                    if (EventBus.getDefault().hasSubscriberForEvent(String::class.java)) {
                        EventBus.getDefault().post(ConstantEventBus.EVENT_GET_EVENTS_SUCCESS)
                    }
                    Timber.e("Da load xong lay events")
                }, {
                    Timber.e(it)
                })
                .addToCompositeDisposable(disposables = subjectDisposables)


        // Same fetch as above, but the list is used to cancel alarms before logging out; it runs
        // once per debounced logout request.
        publishSubjectCancelAlarm
                .debounce(200, TimeUnit.MILLISECONDS)
                .flatMap {
                    return@flatMap eventApi.events()
                            .map { it.data?.data }
                            .subscribeOn(Schedulers.io())
                            .onErrorReturn {
                                return@onErrorReturn listOf<EventResponseModel>()
                            }
                }
                .onErrorReturn {
                    return@onErrorReturn listOf<EventResponseModel>()
                }
                .doOnNext {
                    mapEvent.clear()
                    if (it != null) {

                        for (model in it) {
                            // Each alarm is cancelled from the freshly fetched list, so an event
                            // not returned by the server keeps its alarm.
                            AlarmManagerUtil.cancel(context, model)
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    mapEvent.clear()
                    // Removes the stored user info before the splash screen starts.
                    context.removePref("KEY_USER_INFO")
                    val intent = Intent(context, SplashActivity::class.java)
                    // NEW_TASK lets startActivity work from a non-Activity context, and CLEAR_TASK
                    // drops the existing back stack so the app restarts at the splash screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                }, {
                    Timber.e(it)
                })
                .addToCompositeDisposable(disposables = subjectDisposables)


    }

    override fun onAttachView(view: ContainerHomeView) {
        super.onAttachView(view)
        // Registering here and unregistering in onDetach means both @Subscribe handlers fire only
        // while a view is attached.
        registerEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        unregisterEventBus(this)
    }

    fun createTimerCheck() {
        // Premium users with an unexpired plan get no timer at all.
        if (!CApplication.instance.isPremiumAndNotExpired()) {
            // Emits once after two minutes; it is added to `disposables`, so detaching the view
            // before then disposes it and the dialog never shows.
            Observable.timer(2, TimeUnit.MINUTES)
                    .compose(schedulersTransformer())
                    .subscribe {
                        view?.showTrialDialog()
                    }
                    .addToCompositeDisposable(disposables = disposables)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRequestGetEvents(event: RequestGetEventsEvent) {
        // Logs with whatever PATTERN_KEY was last set, not a fixed format.
        Timber.e("${event?.key} - ${event?.calendar?.toStringWithPattern(PATTERN_KEY)}")
        // Fetches only for a signed-in user; without a user id the request is dropped, not queued.
        if (CApplication.instance.userSharePref?.id != null) {
            publishSubject.onNext(Notification.createOnNext(event))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: String) {
        if (event == ConstantEventBus.LOGOUT_REQUEST_EVENTS) {
            if (CApplication.instance.userSharePref?.id != null) {
                // The string only triggers the chain; its value is never read after this check.
                publishSubjectCancelAlarm.onNext(Notification.createOnNext(event))
            }
        }
    }

}
