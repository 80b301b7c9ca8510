/*
 * Robolectric tests that drive the reminder features through the real screens and a backend
 * reached through eventApi. Events are made three ways: from a long press on the Hiệp Kỷ month
 * grid, from the event list's dialog, or straight through the API. They are then edited or deleted
 * on EventDetailFragment. Results are read in three places: the static
 * ContainerHomePresenter.mapEvent cache behind the home calendar, the scheduled alarms of the
 * shadow AlarmManager (turned into calendar days by alarmDay), and the notifications posted when
 * an alarm fires. Activities opened through openScreenClosedAfterTest, and one built by hand, go
 * into started, which closeScreens winds down after each test together with the cache.
 */
package com.he.lichdungsu.jobs

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.he.lichdungsu.BackendTest
import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.toStringWithPattern
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.extensions.amlich.mapMonthStr
import com.he.lichdungsu.common.extensions.amlich.yearLunarToCanChi
import com.he.lichdungsu.common.receiver.AlarmReceiver
import com.he.lichdungsu.common.receiver.BootReceiver
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.common.utils.RequestGetEventsEvent
import com.he.lichdungsu.domain.model.api.request.EventRequest
import com.he.lichdungsu.presentation.activities.ContainerActivity
import com.he.lichdungsu.presentation.activities.SplashActivity
import com.he.lichdungsu.presentation.dialog.CreateEventDialog
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment
import com.he.lichdungsu.presentation.fragment.home.HiepKyFragment
import com.he.lichdungsu.presentation.fragment.menu.EventDetailFragment
import com.he.lichdungsu.presentation.fragment.menu.ListEventFragment
import com.he.lichdungsu.presentation.presenter.ContainerHomePresenter
import com.he.lichdungsu.eventApi
import com.he.lichdungsu.shownTexts
import com.he.lichdungsu.signUpByEmail
import com.he.lichdungsu.startNext
import com.he.lichdungsu.waitFor
import com.he.lichdungsu.whileBackendStopped
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Events and reminders: create, list, edit, delete, sync, alarms, notification, reboot. */
@RunWith(RobolectricTestRunner::class)
class EventJobsTest : BackendTest() {
    /**
     * A getter, so it is evaluated on each access and reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the system AlarmManager; its scheduledAlarms list is what alarmDay and the alarm
     * checks search.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Each controller whose activity must be closed after the test, in the order the activities
     * were opened.
     */
    private val started = ArrayList<ActivityController<ContainerActivity>>()

    @After
    fun closeScreens() {
        // Newest first, so a screen opened over another is paused, stopped and destroyed before
        // the one beneath it.
        started.reversed().forEach { it.pause().stop().destroy() }
        // mapEvent is reached through the presenter class, not through a screen, so it outlives
        // the destroyed activities; without this clear, one test's events would count toward the
        // next test's mapEvent.size and single() checks.
        ContainerHomePresenter.mapEvent.clear()
    }

    /** Opens [clazz] as openScreen does, and closes it after the test. */
    private fun openScreenClosedAfterTest(clazz: Class<out Fragment>) = buildScreen(clazz).also { started += it }.setup().get()

    /** The cell of [day] in the shown month of the Hiệp Kỷ grid. */
    private fun cell(grid: RecyclerView, day: Int) = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.alpha == 1f && it.findViewById<TextView>(R.id.tv_positive_day).text == "$day" }

    /**
     * True when the day number's background was created from background_oval_red. cell throws if
     * no full-opacity cell shows that day, so a missing day fails the test rather than reading as
     * unmarked.
     */
    private fun marked(grid: RecyclerView, day: Int) = shadowOf(cell(grid, day).findViewById<TextView>(R.id.tv_positive_day)
            .background)?.createdFromResId == R.drawable.background_oval_red

    /**
     * Returns the yyyy-MM-dd day on which the alarm for event id fires. The alarm is found by the
     * DATA_ID extra of the intent saved in its PendingIntent; the default -1 keeps an alarm
     * without that extra from matching a real id. first throws when no alarm matches, which
     * includes a null id.
     */
    private fun alarmDay(id: Int?): String {
        val alarm = alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.getIntExtra("DATA_ID", -1) == id }
        // triggerAtTime is treated as an elapsed-realtime instant and moved onto the wall clock by
        // the time still to run: with elapsedRealtime at 10,000 and a trigger at 70,000, the alarm
        // is 60,000 ms after the current wall time.
        val at = System.currentTimeMillis() + alarm.triggerAtTime - SystemClock.elapsedRealtime()
        // Only the date is kept, so the checks hold whatever hour and minute the reminder is set
        // for.
        return Calendar.getInstance().apply { timeInMillis = at }.toStringWithPattern("yyyy-MM-dd")
    }

    @Test
    fun longPressOnHomeCreatesLunarEventMarkedWithReminderOnItsSolarDayThatNotifies() {
        signUpByEmail()
        val home = openScreenClosedAfterTest(ContainerHomeFragment::class.java)
        val tab = homeTabFragment(home, HiepKyFragment::class.java)
        // The grid moves to the next month first, so the tapped 15th and its reminder on the 14th
        // both lie after today, whatever today is.
        click(tab.view!!, R.id.btn_next)
        // The 15th leaves room for the day before (the reminder) and the day after (the second,
        // failing attempt) within the same month.
        val day = 15
        cell(tab.recyclerViewMonth, day).performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as CreateEventDialog
        val root = dialog.window!!.decorView
        root.findViewById<TextView>(R.id.tv_title).text = "Giỗ ông"
        // These three choices give the lunar event of the test's name, with the one-day-early
        // reminder checked below.
        listOf(R.id.rb_negative, R.id.rad_none, R.id.rad_iv).forEach { click(root, it) }
        click(root, R.id.btn_save)
        // The red mark shows the save reached the calendar; the toast is read only after that.
        waitFor("the mark on the ${day}th") { marked(tab.recyclerViewMonth, day) }
        assertEquals("Tạo lịch hẹn thành công!", ShadowToast.getTextOfLatestToast())

        // Stored by its lunar date; the reminder (1 day before) falls before the solar day tapped.
        val event = ContainerHomePresenter.mapEvent.values.single()
        // Cloned because Calendar is mutable: setting the day on mFocusDay itself would move the
        // tab's focused day. With the 15th tapped, the expected alarm day is the 14th of the month
        // the grid now shows.
        val solar = (tab.mFocusDay.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day - 1) }
        assertEquals(solar.toStringWithPattern("yyyy-MM-dd"), alarmDay(event.id))

        // The reminder fires: its notification opens the app.
        alarms.fireAlarm(alarms.scheduledAlarms.first())
        // Runs the main looper until idle, so the alarm's broadcast and the work it posts finish
        // before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the alarm posted no notification or more than one.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Giỗ ông", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        // With the server out of reach the event is not created, and the screen says so.
        whileBackendStopped {
            // The 16th, a day that has no event yet.
            cell(tab.recyclerViewMonth, day + 1).performLongClick()
            val again = (ShadowDialog.getLatestDialog() as CreateEventDialog).window!!.decorView
            again.findViewById<TextView>(R.id.tv_title).text = "Họp mặt"
            click(again, R.id.btn_save)
            // The success toast of the first save is still the latest, so this waits for a
            // different text. Had this save gone through, the same success text would appear and
            // the wait would not end.
            waitFor("the error") { ShadowToast.getTextOfLatestToast() != "Tạo lịch hẹn thành công!" }
        }
    }

    @Test
    fun eventListCreatesEditsAndDeletesAndTheCalendarFollows() {
        signUpByEmail()
        val home = openScreenClosedAfterTest(ContainerHomeFragment::class.java)
        // Home stays open beneath the list, so the calendar's reaction to each change can be
        // checked.
        val list = openScreenClosedAfterTest(ListEventFragment::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rv_events)
        click(list.window.decorView, R.id.btn_create)
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // A save with an empty title must only show the refusal toast and keep the dialog open for
        // the second try.
        click(root, R.id.btn_save)
        assertEquals("Chưa nhập tiêu đề", ShadowToast.getTextOfLatestToast())
        root.findViewById<TextView>(R.id.tv_title).text = "Họp lớp"
        click(root, R.id.rb_negative)
        click(root, R.id.btn_save)
        waitFor("the new row") { rv.childCount == 1 }
        // No date was picked in the dialog, yet the event is expected under today's key in the
        // presenter's cache.
        waitFor("the event of today") { ContainerHomePresenter.getEventByKey(Calendar.getInstance()) != null }

        // The Hiệp Kỷ banner of the day opens it too, through DetailEventDialog.
        click(home.window.decorView, R.id.view_have_event)
        val banner = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(shownTexts(banner).contains("Họp lớp"))
        click(banner, R.id.btn_setup)
        // btn_setup on the banner's dialog makes home start a ContainerActivity that hosts
        // EventDetailFragment.
        assertTrue(startNext(home, ContainerActivity::class.java).supportFragmentManager.findFragmentById(R.id.container) is EventDetailFragment)

        // Edit: title, monthly, 30', 7 o'clock.
        rv.getChildAt(0).performClick()
        val detailActivity = startNext(list, ContainerActivity::class.java)
        val detail = detailActivity.supportFragmentManager.findFragmentById(R.id.container) as EventDetailFragment
        // Stored by its lunar date, it shows today's lunar day, month and year.
        val lunar = Calendar.getInstance().getLunarDate()
        assertEquals("Ngày ${lunar.day} tháng ${mapMonthStr[lunar.month]} năm ${lunar.yearLunarToCanChi()}", detail.tvDate.text.toString())
        val droot = detail.view!!
        droot.findViewById<TextView>(R.id.edit_title).text = "Họp lớp 12A"
        listOf(R.id.rad_month, R.id.rad_ii).forEach { click(droot, it) }
        // Calls the fragment's item-selected handler directly with position 7 instead of turning
        // the wheel; the server copy is later expected to hold hour 7.
        detail.onItemSelected(detail.wheelHour, null, 7)
        click(droot, R.id.btn_setup)
        // The detail finishing is the sign this waits for before its result is passed on.
        waitFor("the saved event") { detailActivity.isFinishing }
        // Robolectric does not hand results between activities by itself. The detail's result code
        // and intent are delivered to the list against the intent the list started for a result,
        // as the framework would on return.
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadowOf(detailActivity).resultCode, shadowOf(detailActivity).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Họp lớp 12A"), shownTexts(rv))
        waitFor("the calendar to follow") { ContainerHomePresenter.getEventByKey(Calendar.getInstance())?.title == "Họp lớp 12A" }
        // Reads the account's events from the server; single() also shows that the edit changed
        // the event rather than adding one.
        val saved = eventApi().events().blockingFirst().data!!.data!!.single()
        // Ties each choice to its stored value: rad_month gives repeat_type 1, rad_ii gives
        // notifybefor "30'", and wheel position 7 gives 7 o'clock.
        assertEquals(listOf(1, "30'", 7), listOf(saved.repeat_type, saved.notifybefor, saved.calendar.get(Calendar.HOUR_OF_DAY)))

        // Delete; the list handed on the new hour.
        rv.getChildAt(0).performClick()
        val detail2 = startNext(list, ContainerActivity::class.java)
        // The wheel opening at position 7 shows the list handed on the edited event with its new
        // hour, not the copy it first loaded.
        assertEquals(7, (detail2.supportFragmentManager.findFragmentById(R.id.container) as EventDetailFragment).wheelHour.selectedItemPosition)
        click(detail2.window.decorView, R.id.btn_delete)
        waitFor("the deletion") { detail2.isFinishing }
        // Taken before the result is delivered, so the row's view is still held and can be tapped
        // after its item is removed.
        val row = rv.getChildAt(0)
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadowOf(detail2).resultCode, shadowOf(detail2).resultIntent)
        assertEquals(0, rv.adapter!!.itemCount)
        // A tap on the row being removed opens nothing; a late result for the removed event changes nothing.
        row.performClick()
        // Nothing was started, so the tap on the stale row was ignored.
        assertEquals(null, shadowOf(list).nextStartedActivity)
        // The same result is delivered a second time, straight to the list's fragment, as a late
        // result for an event no longer listed.
        list.supportFragmentManager.findFragmentById(R.id.container)!!
                .onActivityResult(ListEventFragment.RQ_DETAIL, Activity.RESULT_OK, shadowOf(detail2).resultIntent)
        assertEquals(0, rv.adapter!!.itemCount)
        // The day's banner on home disappears once the calendar drops the deleted event.
        waitFor("the calendar to drop it") { home.findViewById<View>(R.id.view_have_event).visibility == View.GONE }
    }

    @Test
    fun eventsSyncAfterLoginAndOnMonthChangeAndAlarmsComeBackAfterReboot() {
        // Home opens before sign-up here, so the first event reaches it only through the login
        // event posted on the bus.
        val home = openScreenClosedAfterTest(ContainerHomeFragment::class.java)
        val tab = homeTabFragment(home, HiepKyFragment::class.java)
        signUpByEmail()
        // Creates an event directly on the server with isPositive 1, repeat_type 2 and a 15-minute
        // reminder, and returns the saved event with its id.
        fun create(title: String, at: Calendar) = eventApi().createEvent(EventRequest().apply {
            this.title = title; isPositive = 1; repeat_type = 2; notifybefor = "15'"; time = at.time
        }).blockingFirst().data!!
        create("Giỗ tổ", Calendar.getInstance())
        // Posting the login event is what makes the already open home screen fetch the events.
        EventBus.getDefault().post(ConstantEventBus.EVENT_LOG_IN_SUCCESS)
        waitFor("the sync after login") { ContainerHomePresenter.mapEvent.size == 1 }
        // The home screen's view made anew, its presenter detached and attached again: it still syncs.
        val container = home.supportFragmentManager.findFragmentById(R.id.container) as ContainerHomeFragment
        // Detaching and reattaching the presenter checks that it still answers bus requests after
        // its view is replaced.
        container.presenter.onDetach()
        container.presenter.onAttachView(container)
        create("Rằm", Calendar.getInstance().apply { add(Calendar.DATE, 1) })
        // A request for events around today must reach the reattached presenter and bring the
        // second event, tomorrow's, into the cache.
        EventBus.getDefault().post(RequestGetEventsEvent(calendar = Calendar.getInstance()))
        waitFor("the sync after the view came back") { ContainerHomePresenter.mapEvent.size == 2 }
        // The 10th of next month, a day that exists in every month.
        val next = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 10) }
        val event = create("Sinh nhật", next)
        // A year and five days ago, so its yearly date has already passed this year. For example,
        // if today is 20 June, past is 15 June last year; 15 June this year is gone, so the next
        // reminder is on 15 June next year, two years after past.
        val past = Calendar.getInstance().apply { add(Calendar.YEAR, -1); add(Calendar.DAY_OF_MONTH, -5) }
        val old = create("Kỷ niệm", past)
        // Moving to the next month makes the 10th's mark visible in the grid.
        click(tab.view!!, R.id.btn_next)
        waitFor("the mark in the next month") { marked(tab.recyclerViewMonth, 10) }
        // apply shifts next itself back by the 15-minute reminder, and next keeps that earlier
        // time for the interval check below. The day is taken after the shift, so a time before
        // 00:15 moves the expected day to the 9th.
        assertEquals(next.apply { add(Calendar.MINUTE, -15) }.toStringWithPattern("yyyy-MM-dd"), alarmDay(event.id))
        // A yearly event of a year and five days ago comes back two years on, and each repeats yearly.
        assertEquals(past.apply { add(Calendar.YEAR, 2); add(Calendar.MINUTE, -15) }.toStringWithPattern("yyyy-MM-dd"), alarmDay(old.id))
        // interval is the repeat period this alarm was scheduled with.
        val interval = alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.getIntExtra("DATA_ID", -1) == event.id }.interval
        // One calendar year from the reminder time, 365 or 366 days in milliseconds depending on
        // the span, so repeat_type 2 is expected to repeat yearly.
        assertEquals((next.clone() as Calendar).apply { add(Calendar.YEAR, 1) }.timeInMillis - next.timeInMillis, interval)

        // After a reboot the alarms are gone; the boot receiver, enabled with them, sets them again.
        val boot = ComponentName(app, BootReceiver::class.java)
        // The boot receiver must already be enabled once events have alarms, or the boot broadcast
        // below could not reach it.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(boot))
        // Cancelling every alarm through the AlarmManager leaves the state a reboot leaves: no
        // alarms.
        alarms.scheduledAlarms.forEach { (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it.operation) }
        // The broadcast names the receiver's component, so it is delivered to BootReceiver alone.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(boot))
        waitFor("the alarms again") { alarms.scheduledAlarms.isNotEmpty() }
        // alarmDay throws when no alarm carries this id, so a non-empty day shows that this
        // event's own alarm came back, not just some alarm.
        assertTrue(alarmDay(event.id).isNotEmpty())
    }

    @Test
    fun alarmsSetByTheReceiverNotifyUnderTheirIds() {
        val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }
        // One single alarm and one repeating daily, both five minutes ahead, under ids 7 and 8.
        AlarmReceiver().setAlarm(app, soon, 7)
        AlarmReceiver().setRepeatAlarm(app, soon, 8, AlarmManager.INTERVAL_DAY)
        // Every scheduled alarm is fired at once instead of after five minutes.
        alarms.scheduledAlarms.forEach { alarms.fireAlarm(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Each notification is looked up by the id its alarm was set with.
        assertTrue(shown.getNotification(7) != null && shown.getNotification(8) != null)
    }

    @Test
    fun aDaysEventIsFoundPastEventsOfOtherDaysWithTheSameDigits() {
        signUpByEmail()
        // The same kind of helper, with isPositive and repeat as parameters; per the comment
        // below, 1 marks a solar event and 0 a lunar one. Its return value is not used.
        fun create(title: String, isPositive: Int, repeat: Int, at: Calendar) = eventApi().createEvent(EventRequest().apply {
            this.title = title; this.isPositive = isPositive; repeat_type = repeat; notifybefor = "I"; time = at.time
        }).blockingFirst()
        // Set to 08:00, keeping the current seconds and milliseconds; each lookup here cares only
        // about the date.
        fun date(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { set(year, month, day, 8, 0) }
        // 03/03/2026 is lunar 15/1: a solar yearly event on 15/01 and a lunar yearly one on lunar 3/3 share its digits.
        create("Sinh nhật", 1, 2, date(2000, Calendar.JANUARY, 15))
        create("Giỗ", 0, 2, date(2000, Calendar.MARCH, 3))
        // With repeat_type 0 and the date 03/03/2026 itself, this is the event that belongs to
        // that day.
        create("Khám bệnh", 1, 0, date(2026, Calendar.MARCH, 3))
        openScreenClosedAfterTest(ContainerHomeFragment::class.java)
        // Opening home with a signed-in user loads all three events without any bus event.
        waitFor("the events") { ContainerHomePresenter.mapEvent.size == 3 }
        // A match on day and month digits alone could return the birthday or the anniversary; the
        // lookup must pick the event of this exact date.
        assertEquals("Khám bệnh", ContainerHomePresenter.getEventByKey(date(2026, Calendar.MARCH, 3))?.title)
    }

    @Test
    fun anEventDeletedElsewhereCannotBeSavedOrDeleted_andTheScreenSaysWhy() {
        signUpByEmail()
        val event = eventApi().createEvent(EventRequest().apply {
            title = "Họp lớp"; isPositive = 1; repeat_type = 0; notifybefor = "I"; time = Calendar.getInstance().time
        }).blockingFirst().data!!
        // Built by hand because the detail needs the event in its arguments; it still goes into
        // started so it is closed after the test.
        val detail = buildScreen(EventDetailFragment::class.java, Bundle().apply { putParcelable(EventDetailFragment.DATA, event) })
                .also { started += it }.setup().get()
        // Deleted on the server behind the open screen, which still holds its own copy.
        eventApi().deleteEvent(event.id).blockingAwait()
        for (button in listOf(R.id.btn_setup, R.id.btn_delete)) {
            // Toasts are counted because the same text is expected in both rounds; a text check
            // alone would pass in the second round on the first round's toast.
            val toasts = ShadowToast.shownToastCount()
            click(detail, button)
            waitFor("the refusal") { ShadowToast.shownToastCount() > toasts }
            assertEquals("Không tìm thấy sự kiện", ShadowToast.getTextOfLatestToast())
            // The refusal keeps the screen open.
            assertFalse(detail.isFinishing)
        }
    }
}
