/*
 * Schedules one-off and repeating reminders with AlarmManager and turns each delivered broadcast
 * into a notification. setAlarm and setRepeatAlarm convert a wall-clock Calendar into an
 * elapsed-realtime trigger, register a broadcast aimed back at this receiver keyed by the reminder
 * id, and enable BootReceiver. When the alarm fires, onReceive reads the id and text extras and
 * posts, under that id, a notification that opens SplashActivity.
 */
package com.he.lichdungsu.common.receiver

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.support.v4.app.NotificationCompat
import android.support.v4.content.WakefulBroadcastReceiver
import android.util.Log

import com.he.lichdungsu.R
import com.he.lichdungsu.common.utils.AlarmManagerUtil
import com.he.lichdungsu.presentation.activities.SplashActivity

import java.util.Calendar

class AlarmReceiver : WakefulBroadcastReceiver() {
    private lateinit var mAlarmManager: AlarmManager
    private lateinit var mPendingIntent: PendingIntent
    /**
     * Each entry of the vibration pattern, in milliseconds; eight entries alternate 1 s waits and
     * 1 s buzzes.
     */
    private var TIME_VIBRATE: Long = 1000

    override fun onReceive(context: Context, intent: Intent) {
        // A missing id becomes 0, used as both the request code and the notification id.
        val idData = intent.getIntExtra(AlarmManagerUtil.DATA_ID,0)
        var title = intent.getStringExtra(AlarmManagerUtil.DATA_TITLE)
        var description = intent.getStringExtra(AlarmManagerUtil.DATA_DESCRIPTION)
        val time = intent.getLongExtra(AlarmManagerUtil.DATA_TIME,0)
        Log.d("Service: ====>","title: $title")
        Log.d("Service: ====>","description: $description")

        // Shadows the incoming intent; from here on it is the tap target carrying the reminder id.
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra(EXTRA_REMINDER_ID, idData)
        // Request code idData with FLAG_UPDATE_CURRENT keeps one tap intent per reminder id,
        // updating its extras instead of adding another.
        val pendingIntent = PendingIntent.getActivity(context, idData, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Before O these settings drive the alert; the later setSound wins, so the xylophone
        // resource plays, not the default tone.
        val notificationBuilder = NotificationCompat.Builder(context)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources,R.mipmap.ic_launcher))
            .setSmallIcon(R.drawable.ic_alarm)
            .setContentTitle(title)
            .setContentText(description)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent).setAutoCancel(true)
            .setVibrate(longArrayOf(TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE))
            .setSound(Uri.parse("android.resource://"+ context.packageName +"/" + R.raw.xylophone))
            .setOnlyAlertOnce(true)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From O on, sound, vibration and lights come from the channel; re-creating an existing
        // channel id leaves these settings unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel("10001", "NOTIFICATION_CHANNEL_NAME", importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE)
            notificationChannel.setSound(Uri.parse("android.resource://"+ context.packageName +"/" + R.raw.xylophone)
                , AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setLegacyStreamType(AudioManager.STREAM_NOTIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build())
            notificationBuilder.setChannelId("10001")
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Posting under idData replaces any notification already shown for the same reminder.
        notificationManager.notify(idData, notificationBuilder.build())
    }

    /**
     * Schedules a one-shot alarm 6 s after calendar by adding its distance from now to the current
     * uptime: a target 10 min ahead gives diff = 606000, firing at elapsedRealtime() + 606000. A
     * past target yields a past trigger, which AlarmManager fires at once; ELAPSED_REALTIME does
     * not wake a sleeping device.
     */
    fun setAlarm(context: Context, calendar: Calendar, id: Int) {
        mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(AlarmManagerUtil.DATA_ID, id)
        // Reusing request code id with FLAG_UPDATE_CURRENT makes rescheduling the same id replace
        // the earlier alarm.
        mPendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val currentCalendar = Calendar.getInstance()
        val currentMillis = currentCalendar.timeInMillis
        val alarmMillis = calendar.timeInMillis + 6000
        val diff = alarmMillis - currentMillis
        val time = SystemClock.elapsedRealtime() + diff


        mAlarmManager.set(AlarmManager.ELAPSED_REALTIME, time, mPendingIntent)

        // DONT_KILL_APP keeps this enable call from stopping the running app.
        val receiver = ComponentName(context, BootReceiver::class.java)
        val pm = context.packageManager

        pm.setComponentEnabledSetting(receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP)
    }

    /**
     * Same conversion as setAlarm, then repeats every intervalMillis; setRepeating is inexact
     * since API 19, so runs may drift.
     */
    fun setRepeatAlarm(context: Context, calendar: Calendar, id: Int, intervalMillis: Long) {
        mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(AlarmManagerUtil.DATA_ID, id)
        mPendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val currentCalendar = Calendar.getInstance()
        val currentMillis = currentCalendar.timeInMillis
        val alarmMillis = calendar.timeInMillis
        val diff = alarmMillis - currentMillis
        val time = SystemClock.elapsedRealtime() + diff

        // intervalMillis is the repeat interval, and the first run has no 6 s offset.
        mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, time, intervalMillis, mPendingIntent)

        val receiver = ComponentName(context, BootReceiver::class.java)
        val pm = context.packageManager

        pm.setComponentEnabledSetting(receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP)
    }

    companion object {
        /**
         * Extra key under which the tap intent hands the reminder id to SplashActivity.
         */
        const val EXTRA_REMINDER_ID="Reminder_ID"
    }
}
