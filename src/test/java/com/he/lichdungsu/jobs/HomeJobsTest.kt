/*
 * Robolectric tests of the home screen's three calendar tabs (Hiệp Kỷ, Phi Tinh and Nhị Thập Bát
 * Tú), their date and time pickers, a bare CalendarMonthView, the toolbar and the menu's entries.
 * A date set on one tab, whether by picker, dialog, cell tap or updateViewDateChanged, is expected
 * on every tab; the tests compare the dd/MM/yyyy text each tab shows. settle runs delayed
 * main-looper work before a check. turn moves a WheelPicker by real drag events. cells maps a
 * grid's in-month day cells by solar day for mark and count checks.
 */
package com.he.lichdungsu.jobs

import android.content.Intent
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.he.lichdungsu.BackendTest
import com.he.lichdungsu.R
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.domain.model.api.request.EventRequest
import com.he.lichdungsu.presentation.activities.ContainerActivity
import com.he.lichdungsu.presentation.adapter.HourTotXauAdapter
import com.he.lichdungsu.presentation.dialog.CustomDatePickerDialog
import com.he.lichdungsu.presentation.dialog.PhiTinhDialog
import com.he.lichdungsu.presentation.dialog.TimeCustomDialog
import com.he.lichdungsu.presentation.fragment.PresentAndByPremiumFragment
import com.he.lichdungsu.presentation.fragment.home.CommonTabCalendarHomeFragment
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment
import com.he.lichdungsu.presentation.fragment.home.HiepKyFragment
import com.he.lichdungsu.presentation.fragment.home.NhiThapBatTuFragment
import com.he.lichdungsu.presentation.fragment.home.PhiTinhFragment
import com.he.lichdungsu.presentation.fragment.home.VanHanFragment
import com.he.lichdungsu.presentation.fragment.menu.MenuFragment
import com.he.lichdungsu.presentation.widget.calendar.CalendarMonthView
import com.he.lichdungsu.eventApi
import com.he.lichdungsu.shownTexts
import com.he.lichdungsu.signUpByEmail
import com.he.lichdungsu.startNext
import com.he.lichdungsu.visitor
import com.he.lichdungsu.waitFor
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The home screen's calendar tabs, its toolbar and the menu's static entries (issue 11). */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : BackendTest() {

    /**
     * More than 40 shown texts is taken as the month grid being filled in; openHome returns only
     * then.
     */
    private fun openHome() = openScreen(ContainerHomeFragment::class.java)
            .also { home -> waitFor("the month grid") { shownTexts(home.window.decorView).size > 40 } }

    /**
     * The tabs whose shown dates must agree; Vận Hạn is not among them.
     */
    private fun ContainerActivity.tabs() = listOf(homeTabFragment(this, HiepKyFragment::class.java),
            homeTabFragment(this, PhiTinhFragment::class.java), homeTabFragment(this, NhiThapBatTuFragment::class.java))

    /** Lets delayed work (the 500 ms hour refresh, wheel snaps) run, then waits for [what]. */
    private fun settle(what: String = "the screen", done: () -> Boolean = { true }) {
        // Advances the main looper's clock by 600 ms, past the 500 ms refresh, running everything
        // posted up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitFor(what, done)
    }

    /** Drags [wheel] slowly, as a finger does, until [position] is in the middle, then lets go. */
    private fun turn(wheel: WheelPicker, position: Int) {
        // Moves are 4 px and 1000 ms apart, so the drag is slow and the release adds no fling;
        // starting at y = 500 leaves room to move either way.
        var t = 0L
        var y = 500f
        // Dragging up (y falling) is used to reach a later position, dragging down an earlier one.
        val step = if (position > wheel.currentItemPosition) -4f else 4f
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        // One small move at a time until the wheel reports the target in the middle, so the wheel
        // passes through every position in between.
        while (wheel.currentItemPosition != position) {
            y += step; t += 1000
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, 10f, y, 0))
        }
        // The release comes 1000 ms after the last move at the same spot, and settle lets the
        // wheel finish snapping.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, t + 1000, MotionEvent.ACTION_UP, 10f, y, 0))
        settle()
    }

    /** The in-month cells of [tab]'s month grid, by solar day. */
    private fun cells(tab: CommonTabCalendarHomeFragment): Map<Int, View> {
        val grid = tab.recyclerViewMonth
        // Keeps only cells whose root view is fully opaque, taken as the shown month's days, each
        // keyed by its solar day number; that text must parse as an integer.
        return (0 until grid.childCount).map { grid.getChildAt(it) }.filter { it.findViewById<View>(R.id.root_view).alpha == 1f }
                .associateBy { it.findViewById<TextView>(R.id.tv_positive_day).text.toString().toInt() }
    }

    private fun dateShown(tab: CommonTabCalendarHomeFragment) = tab.tvDate.text.toString()

    /**
     * Locale.US keeps the digits ASCII; the pattern matches the tabs' date text, such as
     * 17/02/2026.
     */
    private fun ddMMyyyy(c: Calendar) = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.time)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun monthGridShowsLunarDaysTermsMarksAndEvents_movesByMonth_backToToday_tapFocusesAllTabs() {
        val today = Calendar.getInstance()
        // Never today's date, so the later tap moves the focus away from today; both the 10th and
        // the 11th exist in every month.
        val eventDay = if (today[Calendar.DAY_OF_MONTH] == 10) 11 else 10
        signUpByEmail()
        eventApi().createEvent(EventRequest().apply {
            title = "Họp mặt"; isPositive = 1; repeat_type = 0; notifybefor = "I"
            time = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, eventDay) }.time
        }).blockingFirst()

        val home = openHome()
        val hiepKy = homeTabFragment(home, HiepKyFragment::class.java)
        waitFor("the event mark") {
            cells(hiepKy)[eventDay]!!.findViewById<View>(R.id.tv_positive_day).background?.let { shadowOf(it).createdFromResId } == R.drawable.background_oval_red
        }
        val days = cells(hiepKy)
        // The number of full-opacity cells must equal the month's length, for example 30 for
        // April.
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), days.size)
        // Every day shows a lunar day; each solar month holds two solar terms, shown in red in place of the can chi.
        val red = RuntimeEnvironment.getApplication().getColor(R.color.colorTextRed)
        val terms = days.values.map { it.findViewById<TextView>(R.id.tv_can_chi) }.filter { it.currentTextColor == red }
        // Exactly two cells have their can chi line in colorTextRed.
        assertEquals(2, terms.size)
        // Solar day, lunar day, can chi or term and the mark all fit the square cell.
        assertTrue(days.values.all { cell -> cell.findViewById<View>(R.id.tv_can_chi).height > 0 && cell.findViewById<View>(R.id.img_oval).bottom <= cell.height })
        // The lunar day is a number, sometimes followed by "/month", for example "1/2".
        assertTrue(days.values.all { it.findViewById<TextView>(R.id.tv_negative_day).text.matches(Regex("\\d+(/\\d+)?")) })
        val marks = days.values.map { it.findViewById<View>(R.id.img_oval) }.filter { it.visibility == View.VISIBLE }
        // At least one day is marked, but not every day.
        assertTrue(marks.size in 1 until days.size)

        val shown = dateShown(hiepKy)
        click(hiepKy.view!!, R.id.btn_next)
        settle()
        val next = (today.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        // Calendar.add clamps the day: on 31/01 the expected text is the last day of February, and
        // the tab must show that same date.
        assertEquals(ddMMyyyy(next), dateShown(hiepKy))
        assertEquals(next.getActualMaximum(Calendar.DAY_OF_MONTH), cells(hiepKy).size)
        click(hiepKy.view!!, R.id.btn_previous)
        // Two steps back from next month land on the month before today's.
        click(hiepKy.view!!, R.id.btn_previous)
        settle()
        assertEquals(ddMMyyyy((today.clone() as Calendar).apply { add(Calendar.MONTH, -1) }), dateShown(hiepKy))
        // btn_right brings the tab back to the date first shown, today.
        click(home, R.id.btn_right)
        settle()
        assertEquals(shown, dateShown(hiepKy))

        click(cells(hiepKy)[eventDay]!!, R.id.root_view)
        // Each poll sets today to eventDay, which is idempotent; the tap on that cell must move
        // all three tabs to it.
        settle("the other tabs") { home.tabs().all { dateShown(it) == ddMMyyyy(today.apply { set(Calendar.DAY_OF_MONTH, eventDay) }) } }
        // The Hiệp Kỷ banner of the focused day shows the event made through the API.
        assertTrue(hiepKy.viewHaveEvent.visibility == View.VISIBLE && hiepKy.tvEventTitle.text == "Họp mặt")
    }

    @Test
    fun theTabsAnswerAgainOnceTheHomeViewIsBuiltAnew() {
        visitor()
        val home = openHome()
        // After rebuildView the grid must fill again, and the tabs of the new view must still
        // answer a date change made on one of them.
        rebuildView(home)
        waitFor("the month grid") { shownTexts(home.window.decorView).size > 40 }
        val hiepKy = homeTabFragment(home, HiepKyFragment::class.java)
        hiepKy.updateViewDateChanged(2026, Calendar.FEBRUARY, 17)
        settle("every tab on 17/02/2026") { home.tabs().all { dateShown(it) == "17/02/2026" } }
        // Lunar day 1 must show on two tabs.
        settle("Tết Bính Ngọ") { hiepKy.tvNegativeDay.text == "1" && homeTabFragment(home, PhiTinhFragment::class.java).tvNegativeDay.text == "1" }
        // With the focus away from today, btn_right is expected at full opacity.
        assertEquals(1f, home.findViewById<View>(R.id.btn_right).alpha)
        val ntbt = homeTabFragment(home, NhiThapBatTuFragment::class.java)
        // viewDetails[2] is the row whose time text names the day, "Ngày 1" on the lunar new year.
        settle("the mansions of 17/02/2026") { ntbt.viewDetails[2].findViewById<TextView>(R.id.tv_time).text.contains("Ngày 1") }
        settle("the Vận Hạn title") { homeTabFragment(home, VanHanFragment::class.java).tvTitleVanHan.text.isNotEmpty() }
    }

    @Test
    fun monthViewMovesTheFocusedDayBackAMonthAfterTodayIsTappedTwice() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val month = CalendarMonthView(activity, null).apply { fragmentManager = activity.supportFragmentManager; initView() }
        // toDay while today's month already shows must not disturb the focus: previousMonth after
        // it must give exactly one month before today, with the day clamped as Calendar.add clamps
        // it.
        month.toDay()  // today's month is already shown
        month.previousMonth()
        assertEquals(ddMMyyyy(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }), ddMMyyyy(month.focusDay))
    }

    @Test
    fun datePickerWheelsMoveEachOther_andTimePickerSetsTheHour() {
        val home = openHome()
        val hiepKy = homeTabFragment(home, HiepKyFragment::class.java)
        click(hiepKy.tvDate)
        val picker = ShadowDialog.getLatestDialog() as CustomDatePickerDialog
        // Solar 17/02/2026 is the lunar new year, 1/1 Bính Ngọ.
        turn(picker.yearP, 2026 - 1900)
        turn(picker.monthP, 1)
        turn(picker.dayP, 16)
        // The lunar wheels follow to the same year position, month 0 and day 0, that is 1/1.
        assertEquals(listOf(2026 - 1900, 0, 0), listOf(picker.yearN.selectedItemPosition, picker.monthN.selectedItemPosition, picker.dayN.selectedItemPosition))
        // The lunar year wheel gives its year, and keeps it when its range is cut short.
        picker.yearN.setYearEnd(2030)
        // Cut to end at 2030, the wheel holds 1900 to 2030, 131 years, and still returns 2026.
        assertEquals(listOf(2026, 2030 - 1900 + 1), listOf(picker.yearN.getCurrentYear(), picker.yearN.data.size))
        // Lunar 15/1 is solar 03/03/2026.
        turn(picker.dayN, 14)
        // March the 3rd: positions 2 and 2.
        assertEquals(listOf(2, 2), listOf(picker.monthP.selectedItemPosition, picker.dayP.selectedItemPosition))
        click(picker.findViewById<View>(R.id.tv_ok))
        settle("every tab on 03/03/2026") { home.tabs().all { dateShown(it) == "03/03/2026" } }
        // The lunar day of the new focused date.
        assertEquals("15", hiepKy.tvNegativeDay.text.toString())

        click(homeTabFragment(home, NhiThapBatTuFragment::class.java).tvTime)
        val time = ShadowDialog.getLatestDialog() as TimeCustomDialog
        // Hour and minute positions equal their values, 9 and 30.
        turn(time.wheelHour, 9)
        turn(time.wheelMinutes, 30)
        click(time.findViewById<View>(R.id.tv_ok))
        // tvCanChi[3] is the hour's line; 09:30 must show Tị there.
        settle("the hour of Tị") { hiepKy.tvCanChi[3].text.contains("Tị") }
        assertTrue(home.tabs().all { it.tvTime.text == "09:30" && dateShown(it) == "03/03/2026" })
    }

    @Test
    fun datePickerLeavesALeapMonth_keepsTheDayInTheMonth_andFollowsTheLunarMonthLength() {
        val home = openHome()
        val hiepKy = homeTabFragment(home, HiepKyFragment::class.java)
        hiepKy.updateViewDateChanged(2025, Calendar.AUGUST, 10)
        settle()
        click(hiepKy.tvDate)
        val picker = ShadowDialog.getLatestDialog() as CustomDatePickerDialog
        // Positions are zero-based, hence the +1 for day and month; the year is read as a value.
        fun solar() = listOf(picker.dayP.selectedItemPosition + 1, picker.monthP.selectedItemPosition + 1, picker.yearP.currentYear)
        fun lunar() = listOf(picker.dayN.selectedItemPosition + 1, picker.monthN.selectedItemPosition + 1)
        // 10/08/2025 is 17/6 nhuận; lunar 17/7 is 08/09/2025.
        turn(picker.monthN, 6)
        assertEquals(listOf(8, 9, 2025), solar())
        // 22/09/2025 is 1/8, and lunar month 8 has 29 days.
        turn(picker.dayP, 21)
        assertEquals(listOf(1, 8), lunar())
        // dayN holds one item per day of lunar month 8.
        assertEquals(29, picker.dayN.data.size)
        // 30/04/2025 is 3/4; lunar 3/3 is 31/03/2025, a day April's wheel lacks.
        turn(picker.monthP, 3)
        turn(picker.dayP, 29)
        turn(picker.monthN, 2)
        assertEquals(listOf(31, 3, 2025), solar())
        // Lunar 30/7 is 21/09/2025; month 8 has 29 days, so 30/7 turned to month 8 is 29/8, 20/10/2025.
        turn(picker.monthN, 6)
        turn(picker.dayN, 29)
        assertEquals(listOf(21, 9, 2025), solar())
        turn(picker.monthN, 7)
        assertEquals(listOf(20, 10, 2025), solar())
        assertEquals(listOf(29, 8), lunar())
        // 31/10 turned to September is 30/09/2025, lunar 9/8.
        turn(picker.monthP, 9)
        turn(picker.dayP, 30)
        turn(picker.monthP, 8)
        assertEquals(listOf(30, 9, 2025), solar())
        assertEquals(listOf(9, 8), lunar())
        click(picker.findViewById<View>(R.id.tv_ok))
        settle("every tab on 30/09/2025") { home.tabs().all { dateShown(it) == "30/09/2025" } }
    }

    @Test
    fun hiepKyShowsTheFocusedDay() {
        val home = openHome()
        val hiepKy = homeTabFragment(home, HiepKyFragment::class.java)
        hiepKy.updateViewDateChanged(2026, Calendar.FEBRUARY, 17)
        settle()
        hiepKy.updateViewTimeChanged(9, 30)
        settle("Tết Bính Ngọ at the hour of Tị") { hiepKy.tvCanChi[3].text.contains("Tị") }
        // The lunar day of the new year.
        assertEquals("1", hiepKy.tvNegativeDay.text.toString())
        assertTrue(hiepKy.tvNegativeMonth.text.startsWith("Tháng Giêng"))
        // Year and month can chi, one word per line.
        assertEquals(listOf("Năm\nBính\nNgọ", "Tháng\nCanh\nDần"), hiepKy.tvCanChi.take(2).map { it.text.toString() })
        assertTrue(hiepKy.arrTVNguHanh.all { it.text.isNotBlank() })
        // Six entries in the departure-hour list.
        assertEquals(6, hiepKy.rvHourXuatHanh.adapter!!.itemCount)
        assertTrue(hiepKy.tvTrucTu.text.startsWith("Ngày có Trực:"))
        assertTrue(listOf(hiepKy.tvCatThan, hiepKy.tvHungThan, hiepKy.tvNghi, hiepKy.tvKy).all { it.text.isNotBlank() })
        val hours = (hiepKy.rvHourTotXau.adapter as HourTotXauAdapter).listData
        // One entry per hour of the twelve.
        assertEquals(12, hours.size)
        // On a Tuất day the Tuất hour warns the ages of its Tam Sát, Hợi, Mão and Mùi.
        assertEquals(1, hours.count { it.ki!!.contains(Regex("giờ Tuất Tam Sát kị mệnh tuổi\\W+Hợi\\W+Mão\\W+Mùi")) })
    }

    @Test
    fun phiTinhShowsFourGrids_andItsDialogIsForPremiumWithHourAndDayControls() {
        val home = openHome()
        val phiTinh = homeTabFragment(home, PhiTinhFragment::class.java)
        // Each of the four grids holds 9 cells before its numbers are read.
        waitFor("the four grids") { phiTinh.listRV.all { it.adapter!!.itemCount == 9 } }
        // Each flying-star grid holds the nine stars once.
        fun stars(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_number).text.toString().toInt() }.toSet()
        phiTinh.listRV.forEach { rv -> assertEquals((1..9).toSet(), stars(rv)) }

        // In 2028 too, whose year digits add up past 9, the year grid holds the nine stars once.
        phiTinh.updateViewDateChanged(2028, Calendar.JUNE, 15)
        // Both the date text and the year grid are checked on each poll, since the grid may catch
        // up later than the date.
        settle("the year grid of 2028") { dateShown(phiTinh) == "15/06/2028" && stars(phiTinh.listRV[0]) == (1..9).toSet() }
        // A full update marks the hour by its own status, as the hour-only update does: on 16/06/2028,
        // a good day, 12:00 is a bad hour (gray).
        val hiepKy = homeTabFragment(home, HiepKyFragment::class.java)
        // The hour is set first, so the date change that follows is a full update whose hour
        // marking is then checked.
        phiTinh.updateViewTimeChanged(12, 0)
        settle()
        phiTinh.updateViewDateChanged(2028, Calendar.JUNE, 16)
        waitFor("the full updates") { phiTinh.tvPositiveDay.text == "16" && hiepKy.tvPositiveDay.text == "16" }
        // compoundDrawables[3] is the bottom drawable of the hour line; on both tabs it must be
        // the gray oval for 12:00 on 16/06/2028.
        assertTrue(listOf(phiTinh.tvCanChi[3], hiepKy.tvCanChi[3]).all { shadowOf(it.compoundDrawables[3]).createdFromResId == R.drawable.background_oval_gray })

        click(phiTinh.listBtn[0])
        settle()
        // Before any sign-up, the first button opens no Phi Tinh dialog.
        assertFalse(ShadowDialog.getLatestDialog() is PhiTinhDialog)

        signUpByEmail()
        makeCachedUserPaid()
        // A signed-up, paid user opens the dialog from the fourth button.
        click(phiTinh.listBtn[3])
        settle()
        val dialog = ShadowDialog.getLatestDialog() as PhiTinhDialog
        val day = dialog.tvDate.text.toString()
        click(dialog.findViewById<View>(R.id.btn_next))
        // The dialog moves to the next day and hands that day to the tab.
        settle("the next day") { dialog.tvDate.text != day && dateShown(phiTinh) == dialog.tvDate.text.toString() }
        click(dialog.findViewById<View>(R.id.btn_previous))
        settle("the day before") { dialog.tvDate.text == day }
        // The dialog's window is not laid out under Robolectric: lay out the hour grid as the screen would.
        dialog.rvCanh.run { measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 600, measuredHeight) }
        click(dialog.rvCanh.getChildAt(3))
        // Cell 3 is the hour of Mão: 06:00 on the tab, and position 3 marked as selected in the
        // dialog.
        settle("the hour of Mão") { phiTinh.tvTime.text == "06:00" && dialog.chiAdapter.positionSelected == 3 }
        // Picking an hour leaves every tab on the dialog's day.
        assertTrue(home.tabs().all { dateShown(it) == day })
        // The dialog's date opens the date picker; the month grids move to the picked month.
        click(dialog.tvDate)
        val picker = ShadowDialog.getLatestDialog() as CustomDatePickerDialog
        turn(picker.monthP, 7)
        click(picker.findViewById<View>(R.id.tv_ok))
        // substring(2) drops the day, so only month and year are compared; the day may change when
        // the picked month is shorter.
        settle("every tab in August") { home.tabs().all { dateShown(it).substring(2) == "/08/2028" } }
        // August has 31 days on both grids.
        assertTrue(listOf(phiTinh, homeTabFragment(home, HiepKyFragment::class.java)).all { cells(it).size == 31 })
        // The dialog goes with the tab's view.
        rebuildView(home)
        // Rebuilding the home view dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun nhiThapBatTuShowsTheMansionsOfYearMonthDayAndHour() {
        val home = openHome()
        val ntbt = homeTabFragment(home, NhiThapBatTuFragment::class.java)
        ntbt.updateViewDateChanged(2026, Calendar.FEBRUARY, 17)
        settle("the mansions of 17/02/2026") { ntbt.viewDetails[2].findViewById<TextView>(R.id.tv_time).text.contains("Ngày 1") }
        val names = ntbt.viewDetails.map { it.findViewById<TextView>(R.id.tv_name).text.toString() }
        // The names are passed as the failure message.
        assertTrue(names.toString(), names.all { it.contains(" - ") })
        assertTrue(ntbt.viewDetails.all { it.findViewById<TextView>(R.id.tv_content).text.isNotBlank() })
        assertTrue(shownTexts(ntbt.viewDetailBinhGiai).isNotEmpty())

        // A free user cannot move the tab's grid; the touch asks to log in.
        assertTrue(ntbt.recyclerViewMonth.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0)))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun toolbarLogoOpensWebMenuOpensMenu_andBackTwiceWithinASecondLeaves() {
        val home = openHome()
        click(home, R.id.img_logo_head)
        val web = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        // The logo opens the web_contact address for viewing.
        assertEquals(home.getString(R.string.web_contact), web.dataString)
        click(home, R.id.btn_left)
        val menu = startNext(home, ContainerActivity::class.java)
        assertTrue(menu.supportFragmentManager.findFragmentById(R.id.container) is MenuFragment)

        home.onBackPressed()
        // The first back press only shows the toast and keeps the screen.
        assertEquals("Bấm lần nữa để thoát", ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        // 1100 ms passes the one-second window, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        home.onBackPressed()
        assertFalse(home.isFinishing)
        home.onBackPressed()
        // The third press, the second within the window, closes the screen.
        assertTrue(home.isFinishing)
    }

    @Test
    fun theMenuShowsALoginOnceItsViewIsBuiltAnew() {
        visitor()
        val menu = openScreen(MenuFragment::class.java)
        // The menu's view is rebuilt before sign-up, and the rebuilt view must take the login.
        rebuildView(menu)
        val user = signUpByEmail()
        EventBus.getDefault().post(ConstantEventBus.EVENT_LOG_IN_SUCCESS)
        // Read right after the post, with no wait.
        assertEquals(user.nameDisplay, menu.findViewById<TextView>(R.id.tv_account).text.toString())
    }

    @Test
    fun menuOpensIntroductionAndPurchaseGuide_sharesRatesAndMails() {
        val menu = openScreen(MenuFragment::class.java)
        // Each entry's id, paired with the title string its page must show.
        for ((id, name) in listOf(R.id.tv_present to R.string.name_app_present, R.id.tv_by_premium to R.string.name_by_premium_package)) {
            click(menu, id)
            val page = startNext(menu, ContainerActivity::class.java)
            assertTrue(page.supportFragmentManager.findFragmentById(R.id.container) is PresentAndByPremiumFragment)
            assertEquals(menu.getString(name), page.findViewById<TextView>(R.id.tv_title).text.toString())
            // The page's web view was given HTML that refers to a .png image.
            assertTrue(shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view_1)).lastLoadDataWithBaseURL.data.contains(".png"))
        }
        click(menu, R.id.view_share)
        // The share starts a chooser; the shared text is in the intent it carries under
        // EXTRA_INTENT.
        val share = shadowOf(menu).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(menu.getString(R.string.content_share), share.getStringExtra(Intent.EXTRA_TEXT))
        click(menu, R.id.tv_rate)
        // The rate entry opens the store page addressed by this app's package name.
        assertEquals("market://details?id=${menu.packageName}", shadowOf(menu).nextStartedActivity.dataString)
        click(menu, R.id.tv_contact)
        val mail = shadowOf(menu).nextStartedActivity
        // The contact entry opens a mail to mail_contact with subject_contact as its subject.
        assertEquals("mailto:" + menu.getString(R.string.mail_contact), mail.dataString)
        assertEquals(menu.getString(R.string.subject_contact), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
