package com.he.lichdungsu.common.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import com.he.lichdungsu.common.extensions.amlich.LunarDate
import com.he.lichdungsu.common.receiver.AlarmReceiver
import com.he.lichdungsu.domain.enums.NOTIFY
import com.he.lichdungsu.domain.enums.TypeAlarmLunarSonar
import com.he.lichdungsu.domain.enums.TypeRepeatAlarm
import com.he.lichdungsu.domain.model.api.response.EventResponseModel
import java.util.Calendar

/**
 * Holds one AlarmManager and the last PendingIntent built; each call overwrites both.
 */
object AlarmManagerUtil {

    const val DATA_ID = "DATA_ID"
    const val DATA_TITLE = "DATA_TITLE"
    const val DATA_DESCRIPTION = "DATA_DESCRIPTION"
    const val DATA_TIME = "DATA_TIME"
    private var alarmManager: AlarmManager? = null
    private var pendingIntent: PendingIntent? = null
    /**
     * Durations in milliseconds; milMonth is a flat 30 days (30 × 86,400,000 = 2,592,000,000).
     */
    private var milMinute : Long =  60000L
    private var milHour : Long = 3600000L
    private var milDay : Long = 86400000L
    private val milWeek : Long = 604800000L
    private val milMonth : Long = 2592000000L

    fun create(context: Context, event: EventResponseModel?){
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Lead time before the event; a null or unmatched notify leaves 0, so the alarm fires at
        // the event time itself.
        var time = 0L;
        when(event?.notify){
            NOTIFY.I -> time = milMinute*15
            NOTIFY.II -> time = milMinute*30
            NOTIFY.III -> time = milHour*1
            NOTIFY.IV -> time = milDay*1
            NOTIFY.V ->  time = milDay*3
            else -> {}
        }

        // Copy, so the shifting below leaves the event's own calendar unchanged; a null event or
        // calendar makes this cast throw.
        val calendar: Calendar = event?.calendar?.clone() as Calendar
        var timeFuture = calendar.timeInMillis - time

        // Milliseconds from now until the firing time; negative means it is already past.
        var timeDiff = (timeFuture - Calendar.getInstance().timeInMillis)
        Log.d("====>","Time diff before: $timeDiff")
        var index = 1
        var indexM = 1

        // Move the event forward until it lies in the future; the step grows on each pass
        while (timeDiff  < 0){
            if(event?.repeat_type == TypeRepeatAlarm.REPEAT_YEAR.value || event?.repeat_type == TypeRepeatAlarm.REPEAT_NONE.value){
                Log.d("====>","Before "+ calendar.time)
                // Steps are 1, 2, 3…, so the total shift runs 1, 3, 6… years (or months in the
                // branch below).
                calendar.add(Calendar.YEAR, index)
                Log.d("====>","after "+ calendar.time)
            }else if(event?.repeat_type == TypeRepeatAlarm.REPEAT_MONTH.value) {
                Log.d("====>","Before "+ calendar.time)
                calendar.add(Calendar.MONTH, indexM)
                Log.d("====>","after "+ calendar.time)
            }
            timeFuture = calendar.timeInMillis - time
            timeDiff = (timeFuture - Calendar.getInstance().timeInMillis)
            index ++
            indexM ++
        }

        // Day, month and year are read as a lunar date and replaced by the solar one; Calendar
        // months are 0-based, hence +1 here and -1 below. timeDiff is not recomputed, so the
        // trigger delay still comes from the unconverted fields.
        if(event?.isPositive == TypeAlarmLunarSonar.LUNAR.value) {
            val solar = LunarDate.convertLunar2Solar(calendar?.get(Calendar.DAY_OF_MONTH)!!,calendar?.get(Calendar.MONTH)!!+1,calendar?.get(Calendar.YEAR)!!,event!!.lunarLeap,7.0)
            val day = solar[0]
            val month = solar[1]
            val year = solar[2]
            val calendarResult = Calendar.getInstance()
            calendarResult[year, month - 1] = day
            calendarResult.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
            calendarResult.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
            calendarResult.set(Calendar.SECOND, calendar.get(Calendar.SECOND))

            calendar.timeInMillis =calendarResult.timeInMillis
        }

        Log.d("====>","Time diff after: $timeDiff")

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(DATA_ID,event?.id)
        intent.putExtra(DATA_TITLE,event?.title)
        intent.putExtra(DATA_DESCRIPTION,event?.description)
        intent.putExtra(DATA_TIME,calendar.timeInMillis)
        // Request code is the event id (0 when null); with FLAG_UPDATE_CURRENT a later call for
        // the same id replaces the extras.
        pendingIntent = PendingIntent.getBroadcast(context,
            event?.id?:0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT)

        Log.d("====>","AlarmManagerUtil Title: ${event?.title}")
        Log.d("====>","AlarmManagerUtil Description: ${event?.description}")

        /*SET ALARM*/

        if(event?.repeat_type == TypeRepeatAlarm.REPEAT_YEAR.value || event?.repeat_type == TypeRepeatAlarm.REPEAT_MONTH.value){
                var cSonnar = event?.calendar?.clone() as Calendar
                cSonnar.timeInMillis = cSonnar.timeInMillis - time

                // ELAPSED_REALTIME counts from boot and does not wake the device; adding timeDiff
                // moves the wall-clock gap onto that base.
                val tStart = SystemClock.elapsedRealtime() + timeDiff
                // The interval is the total shift from the original time, e.g. one year if a
                // single yearly step sufficed.
                val intervalMillis = (calendar.timeInMillis - cSonnar.timeInMillis)

                Log.d("====>","timeStart:${tStart}")
                Log.d("====>","intervalMillis:${intervalMillis}")
                alarmManager?.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    tStart, intervalMillis, pendingIntent!!)
        }else{
            alarmManager?.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + timeDiff, pendingIntent!!)
        }
    }

    /**
     * Cancel first, so the old alarm under this id is dropped before the new one is set.
     */
    fun update(context: Context,event: EventResponseModel?){
        cancel(context,event)
        create(context,event)
    }
    fun cancel(context: Context,event: EventResponseModel?){
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context,AlarmReceiver::class.java)
        // Same request code and receiver as create; extras do not affect matching, so this finds
        // that alarm.
        pendingIntent = PendingIntent.getBroadcast(context,
            event?.id?:0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT)

        alarmManager?.cancel(pendingIntent!!)
    }



}
