/*
 * Schedules and cancels event reminders through the system AlarmManager. create subtracts a lead
 * time set by the event's notify level from the event's date, converting a lunar date to solar
 * first. It rolls the date forward by year or month until the reminder lies in the future. It then
 * sets a one-shot or repeating elapsed-realtime alarm whose PendingIntent, keyed by the event id,
 * sends the event's data to AlarmReceiver, and it enables BootReceiver. cancel rebuilds a
 * PendingIntent with the same key so AlarmManager can drop it, and update runs cancel and then
 * create. Each call overwrites the shared alarmManager and pendingIntent fields.
 */
package com.he.lichdungsu.common.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.util.Log
import com.he.lichdungsu.common.extensions.amlich.LunarDate
import com.he.lichdungsu.common.receiver.AlarmReceiver
import com.he.lichdungsu.common.receiver.BootReceiver
import com.he.lichdungsu.domain.enums.NOTIFY
import com.he.lichdungsu.domain.enums.TypeAlarmLunarSonar
import com.he.lichdungsu.domain.enums.TypeRepeatAlarm
import com.he.lichdungsu.domain.model.api.response.EventResponseModel
import java.util.Calendar

object AlarmManagerUtil {

    /**
     * Intent extra keys under which create stores the event's id, title, description and solar
     * time in milliseconds.
     */
    const val DATA_ID = "DATA_ID"
    const val DATA_TITLE = "DATA_TITLE"
    const val DATA_DESCRIPTION = "DATA_DESCRIPTION"
    const val DATA_TIME = "DATA_TIME"
    private var alarmManager: AlarmManager? = null
    private var pendingIntent: PendingIntent? = null
    /**
     * Units in milliseconds for the lead time; for example NOTIFY.II gives 30 × 60000 = 1,800,000
     * ms before the event.
     */
    private var milMinute : Long =  60000L
    private var milHour : Long = 3600000L
    private var milDay : Long = 86400000L
    private val milWeek : Long = 604800000L
    private val milMonth : Long = 2592000000L

    fun create(context: Context, event: EventResponseModel?){
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Lead time stays 0 for a null event, a null notify or any unlisted level, so the alarm
        // then fires at the event time itself.
        var time = 0L;
        when(event?.notify){
            NOTIFY.I -> time = milMinute*15
            NOTIFY.II -> time = milMinute*30
            NOTIFY.III -> time = milHour*1
            NOTIFY.IV -> time = milDay*1
            NOTIFY.V ->  time = milDay*3
            else -> {}
        }

        // Cloned so that rolling forward below leaves event.calendar unchanged; a null event or
        // calendar makes this cast throw.
        val calendar: Calendar = event?.calendar?.clone() as Calendar

        // A lunar event keeps its lunar day, month and year in the calendar fields; this gives the
        // solar date they stand for (Calendar months are 0-based, hence +1 here and -1 below).
        fun solar(c: Calendar): Calendar {
            if (event?.isPositive != TypeAlarmLunarSonar.LUNAR.value) return c
            val solar = LunarDate.convertLunar2Solar(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR), event?.lunarLeap, 7.0)
            val calendarResult = Calendar.getInstance()
            calendarResult.set(solar[2], solar[1] - 1, solar[0], c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND))
            return calendarResult
        }
        // Reminder instant in epoch milliseconds; an event at 10:00 with NOTIFY.III gives 09:00.
        var timeFuture = solar(calendar).timeInMillis - time

        // Delay from now until the reminder; a negative value means it has already passed.
        var timeDiff = (timeFuture - Calendar.getInstance().timeInMillis)
        Log.d("====>","Time diff before: $timeDiff")
        // One year (or month) per step
        val step = if (event?.repeat_type == TypeRepeatAlarm.REPEAT_MONTH.value) Calendar.MONTH else Calendar.YEAR

        // Move the event forward until it lies in the future
        while (timeDiff  < 0){
            // Advances the stored date fields, so a lunar event moves one lunar year or month and
            // is converted again; events without a repeat type also roll yearly.
            calendar.add(step, 1)
            timeFuture = solar(calendar).timeInMillis - time
            timeDiff = (timeFuture - Calendar.getInstance().timeInMillis)
        }
        // The repeat interval is one step from this occurrence to the next.
        val intervalMillis = solar((calendar.clone() as Calendar).apply { add(step, 1) }).timeInMillis - solar(calendar).timeInMillis
        // From here calendar holds the solar event time without the lead, which is sent as
        // DATA_TIME.
        calendar.timeInMillis = solar(calendar).timeInMillis

        Log.d("====>","Time diff after: $timeDiff")

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(DATA_ID,event?.id)
        intent.putExtra(DATA_TITLE,event?.title)
        intent.putExtra(DATA_DESCRIPTION,event?.description)
        intent.putExtra(DATA_TIME,calendar.timeInMillis)
        // The event id is the request code, or 0 when it is null; FLAG_UPDATE_CURRENT replaces the
        // extras of an existing PendingIntent with that id.
        pendingIntent = PendingIntent.getBroadcast(context,
            event?.id?:0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        Log.d("====>","AlarmManagerUtil Title: ${event?.title}")
        Log.d("====>","AlarmManagerUtil Description: ${event?.description}")

        /*SET ALARM*/

        if(event?.repeat_type == TypeRepeatAlarm.REPEAT_YEAR.value || event?.repeat_type == TypeRepeatAlarm.REPEAT_MONTH.value){
                // ELAPSED_REALTIME counts from boot and does not wake the device, so the delay is
                // added to the current elapsed time.
                val tStart = SystemClock.elapsedRealtime() + timeDiff

                Log.d("====>","timeStart:${tStart}")
                Log.d("====>","intervalMillis:${intervalMillis}")
                alarmManager?.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    tStart, intervalMillis, pendingIntent!!)
        }else{
            alarmManager?.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + timeDiff, pendingIntent!!)
        }
        // Enables the boot receiver component; DONT_KILL_APP keeps the app running while the
        // setting changes.
        context.packageManager.setComponentEnabledSetting(ComponentName(context, BootReceiver::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }

    /**
     * Cancelling first removes the alarm held under the same event id before the new one is
     * scheduled.
     */
    fun update(context: Context,event: EventResponseModel?){
        cancel(context,event)
        create(context,event)
    }
    fun cancel(context: Context,event: EventResponseModel?){
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context,AlarmReceiver::class.java)
        // Intent matching ignores extras, so this extra-less intent with the same request code
        // finds the PendingIntent made by create.
        pendingIntent = PendingIntent.getBroadcast(context,
            event?.id?:0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        alarmManager?.cancel(pendingIntent!!)
    }



}
