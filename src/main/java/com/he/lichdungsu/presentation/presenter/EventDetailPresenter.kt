/*
 * Deletes or updates a calendar event through EventApi, then notifies listeners and the attached
 * view. Both requests run through the shared scheduler transformers, and their subscriptions join
 * the base disposable set, so detaching cancels them. On success each call posts
 * RequestGetEventsEvent for the event's calendar, only if a subscriber is registered, and then
 * reports to the view; failures go to showOnError. Before an update, a changed lunar or solar flag
 * makes the stored date switch to the other calendar.
 */
package com.he.lichdungsu.presentation.presenter

import android.content.Context

import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.amlich.LunarDate
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.extensions.completableSchedulersTransformer
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.common.utils.AlarmManagerUtil
import com.he.lichdungsu.common.utils.RequestGetEventsEvent
import com.he.lichdungsu.domain.api.EventApi
import com.he.lichdungsu.domain.enums.TypeAlarmLunarSonar
import com.he.lichdungsu.domain.model.api.request.EventRequest
import com.he.lichdungsu.domain.model.api.response.EventResponseModel
import com.he.lichdungsu.presentation.view.menu.EventDetailView

import java.util.Calendar

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class EventDetailPresenter @Inject constructor(
        private val context: Context,
        private val eventApi: EventApi
) : BasePresenterImpl<EventDetailView>() {

    /**
     * A null model sends a null id to the API. AlarmManagerUtil.cancel runs only after the server
     * confirms the delete, so a failed delete leaves the alarm untouched.
     */
    fun deleteEvent(eventModel: EventResponseModel?) {
        eventApi.deleteEvent(eventModel?.id)
                .compose(completableSchedulersTransformer(view))
                .subscribe({
                    AlarmManagerUtil.cancel(context, eventModel)
                    val event = RequestGetEventsEvent(calendar = eventModel?.calendar)
                    // Skipping the post when no one listens avoids EventBus's default handling of
                    // events that have no subscriber.
                    if (EventBus.getDefault().hasSubscriberForEvent(RequestGetEventsEvent::class.java)) {
                        EventBus.getDefault().post(event)
                    }
                    view?.onDeleteSuccess(eventModel)
                }, {
                    view?.showOnError(it)
                })
                .addToCompositeDisposable(disposables)
    }

    fun updateEvent(eventModel: EventResponseModel?) {
        // Conversion happens only when isPositiveNew differs from isPositive; otherwise the model
        // is sent unchanged.
        if (eventModel?.isPositive == TypeAlarmLunarSonar.LUNAR.value) {
            // Stored date is lunar: convert it to the solar date
            if (eventModel?.isPositive != eventModel?.isPositiveNew) {
                // Calendar.MONTH is zero-based, hence plus(1); for example, a stored month field
                // of 7 is passed as month 8. The result is read back as day, month and year at
                // indexes 0, 1 and 2.
                val lunars = LunarDate.convertLunar2Solar(eventModel?.calendar?.get(Calendar.DAY_OF_MONTH),
                        eventModel?.calendar?.get(Calendar.MONTH)?.plus(1),
                        eventModel?.calendar?.get(Calendar.YEAR),
                        eventModel?.lunarLeap,
                        7.0)

                val calendarEvent = Calendar.getInstance()
                // Only the date part is replaced; hour, minute and second come from the stored
                // calendar, and the millisecond field keeps the value of the current time.
                calendarEvent.set(lunars[2],
                        lunars[1] - 1,
                        lunars[0],
                        eventModel!!.calendar.get(Calendar.HOUR_OF_DAY),
                        eventModel.calendar.get(Calendar.MINUTE),
                        eventModel.calendar.get(Calendar.SECOND))

                // The model is changed in place, so the request built from it below carries the
                // converted time and the new flag.
                eventModel.time = calendarEvent.time
                eventModel?.isPositive = eventModel.isPositiveNew
            }
        } else {
            // Stored date is solar: convert it to the lunar date
            if (eventModel?.isPositive != eventModel?.isPositiveNew) {
                // If no lunar date comes back, nothing changes and the update sends the original
                // time and flag.
                val lunar = eventModel?.calendar?.getLunarDate()
                if (lunar != null) {
                    val calendar = Calendar.getInstance()
                    calendar.set(lunar.year,
                            lunar.month - 1,
                            lunar.day,
                            eventModel!!.calendar.get(Calendar.HOUR_OF_DAY),
                            eventModel.calendar.get(Calendar.MINUTE),
                            eventModel.calendar.get(Calendar.SECOND))

                    eventModel.time = calendar.time
                    eventModel?.isPositive = eventModel?.isPositiveNew
                    // Keeping the leap flag from the conversion lets a later switch back pass it
                    // to convertLunar2Solar.
                    eventModel?.lunarLeap = lunar.lunarLeap
                }
            }
        }

        // Built only after the conversion so that it reflects the adjusted model.
        val request = EventRequest.fromOf(eventModel)

        // The response is mapped to its data field, so onUpdateSuccess receives the payload rather
        // than the wrapper.
        eventApi
                .updateEvent(request.id, request)
                .map { it.data }
                .compose(schedulersTransformer(view))
                .doOnNext { }
                .subscribe(({
                    val event = RequestGetEventsEvent(calendar = eventModel?.calendar)
                    if (EventBus.getDefault().hasSubscriberForEvent(RequestGetEventsEvent::class.java)) {
                        EventBus.getDefault().post(event)
                    }
                    view?.onUpdateSuccess(it)
                }), {
                    view?.showOnError(it)
                })
                .addToCompositeDisposable(disposables)
    }
}
