/*
 * Drives the notification screens end to end against the backend, through the helpers in
 * JobSupport and the shared test base. The first test opens the menu, reaches the list through the
 * right button, pages by scrolling, refreshes, opens a row's detail, deletes from there and hands
 * the detail's result back to the list. The second runs the list inside whileBackendStopped and
 * expects a toast, an empty adapter and a screen that stays open.
 */
package com.he.lichdungsu.jobs

import android.app.Activity
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.he.lichdungsu.BackendTest
import com.he.lichdungsu.R
import com.he.lichdungsu.presentation.activities.ContainerActivity
import com.he.lichdungsu.presentation.fragment.menu.MenuFragment
import com.he.lichdungsu.presentation.fragment.menu.NotificationFragment
import com.he.lichdungsu.shownTexts
import com.he.lichdungsu.signUpByEmail
import com.he.lichdungsu.startNext
import com.he.lichdungsu.waitFor
import com.he.lichdungsu.whileBackendStopped
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Notifications: the menu's right button opens the list; pages, refresh, detail, delete. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest : BackendTest() {

    @Test
    fun listPagesRefreshesOpensDetailAndDeletes() {
        signUpByEmail()
        val menu = openScreen(MenuFragment::class.java)
        click(menu, R.id.btn_right)
        val list = startNext(menu, ContainerActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rv_notification)
        // The first page holds 15 items and the second adds 2, so 15 and then 17 mark each page
        // arriving.
        waitFor("page 1") { rv.adapter!!.itemCount == 15 }
        // Rows must be laid out before scrolling, because a RecyclerView with no children has
        // nothing to scroll and the next page would not be asked for.
        waitFor("the rows laid out") { rv.childCount > 0 }
        // A distance far past the end lands on the last row, whatever the row heights are.
        rv.scrollBy(0, 100_000)
        waitFor("page 2") { rv.adapter!!.itemCount == 17 }
        // A second scroll brings the rows appended by page 2 into view, so their texts can be
        // read.
        rv.scrollBy(0, 100_000)
        waitFor("page 2 shown") { shownTexts(rv).contains("Tiết Lập Hạ") }
        // SwipeRefreshLayout keeps its listener in the private field mListener, with no getter.
        // Reading it by reflection lets onRefresh be called directly, as a pull gesture would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(list.findViewById(R.id.sw_notification)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Refreshing drops the second page, so the count falls from 17 back to 15.
        waitFor("page 1 again") { rv.adapter!!.itemCount == 15 }

        // The looper is idled after scrolling so that the view holder for position 3 exists before
        // it is clicked.
        rv.scrollToPosition(3)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // This same intent is used to build the detail and, later, to route the detail's result
        // back to the list.
        val intent = shadowOf(list).nextStartedActivity
        val detail = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        assertEquals("Tiết Tiểu Hàn", detail.findViewById<TextView>(R.id.tv_name).text.toString())
        assertFalse(detail.findViewById<TextView>(R.id.tv_content).text.contains("Chi tiết tại đây"))
        assertTrue(detail.findViewById<TextView>(R.id.tv_created).text.isNotEmpty())
        click(detail, R.id.btn_click)
        assertEquals("https://lich.example/tin/4", shadowOf(detail).nextStartedActivity.dataString)

        // The right button on the detail deletes the item, and the detail finishes once the delete
        // answers.
        click(detail, R.id.btn_right)
        waitFor("the delete") { detail.isFinishing }
        // The row's view is kept before the result arrives, so a click on it can be tried while it
        // is being removed.
        val row = rv.findViewHolderForAdapterPosition(3)!!.itemView
        // Robolectric does not deliver a finished activity's result by itself, so the detail's
        // result code is handed to the list here, under the intent that started it.
        shadowOf(list).receiveResult(intent, shadowOf(detail).resultCode, Intent())
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // The result removes the row at once, taking the count from 15 to 14.
        assertEquals(14, rv.adapter!!.itemCount)
        row.performClick()  // the row being removed opens nothing
        assertEquals(null, shadowOf(list).nextStartedActivity)
        // After the removal, the following item moves into position 3 once the list lays out
        // again.
        waitFor("the rows laid out again") { rv.findViewHolderForAdapterPosition(3) != null }
        rv.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val next = startNext(list, ContainerActivity::class.java)
        assertEquals("Tiết Đại Hàn", next.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun standInStoppedShowsTheError() {
        whileBackendStopped {
            val list = openScreen(NotificationFragment::class.java)
            waitFor("the error") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(0, list.findViewById<RecyclerView>(R.id.rv_notification).adapter!!.itemCount)
            // The failed load only shows a toast; the screen does not finish.
            assertFalse(list.isFinishing)
        }
    }
}
