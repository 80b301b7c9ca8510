/*
 * Loads the user's event list and creates new events through EventApi, reporting results to
 * ListEventView. Creating an event first moves a lunar-type request onto its lunar date. It then
 * sets an alarm for the returned event and posts a RequestGetEventsEvent, if anything listens for
 * one, so the events for that calendar are reloaded. Last, it tells the view.
 */
package com.he.lichdungsu.presentation.presenter.menu

import android.content.Context

import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.utils.AlarmManagerUtil
import com.he.lichdungsu.common.utils.RequestGetEventsEvent
import com.he.lichdungsu.domain.api.EventApi
import com.he.lichdungsu.domain.enums.TypeAlarmLunarSonar
import com.he.lichdungsu.domain.model.api.request.EventRequest
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.menu.ListEventView

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class ListEventPresenter @Inject constructor(
    private val context: Context,
    private val eventApi: EventApi
) : BasePresenterImpl<ListEventView>() {

    fun getEvents() {
        val getEvents = eventApi.events()
            .map { response -> response.data?.data }
            .compose(schedulersTransformer(view))
            .subscribe({ list ->
                view?.onLoadEventsSuccess(list)
            }, {
                // Load failures are only logged, and the view is not told.
                Timber.e(it)
            })

        getEvents.addToCompositeDisposable(disposables)
    }

    fun createEvent(eventRequest: EventRequest) {
        // Lunar events are stored by their lunar date, as CommonTabCalendarHomePresenter.createEvent does
        if (eventRequest.isPositive == TypeAlarmLunarSonar.LUNAR.value) {
            val lunar = eventRequest.calendar_convert.getLunarDate()
            // apply changes calendar_convert itself and keeps its time of day. Its Date then
            // becomes time. Calendar months start at zero, so lunar month 8 is set as 7.
            eventRequest.time = eventRequest.calendar_convert.apply { set(lunar.year, lunar.month - 1, lunar.day) }.time
        }
        val createEvent = eventApi.createEvent(eventRequest)
            .map { response -> response.data }
            .compose(schedulersTransformer(view))
            .doOnNext {
                // The alarm is set for the created event before any listener or the view hears of
                // it.
                AlarmManagerUtil.create(context, it)
            }
            .subscribe({ eventResponse ->
                val requestGetEventsEvent =
                    RequestGetEventsEvent(calendar = eventResponse?.calendar)
                // Posting is skipped when no subscriber for RequestGetEventsEvent is registered.
                if (EventBus.getDefault().hasSubscriberForEvent(RequestGetEventsEvent::class.java)) {
                    EventBus.getDefault().post(requestGetEventsEvent)
                }

                view?.createEventSuccess(eventResponse)
            }, {
                // Creation errors, including any thrown while setting the alarm, are only logged.
                Timber.e(it)
            })

        createEvent.addToCompositeDisposable(disposables)
    }
}
