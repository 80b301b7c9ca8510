/*
 * Robolectric tests of the home screen's Vận Hạn and Khai Sơn tabs, the Vận Hạn detail page with
 * its row slides, the banners of slide types 1 and 3, and these screens while the backend is
 * stopped. The detail test installs an RxJava assembly hook that counts the live interval timers
 * started from VanHanDetailAdapter; resetRx removes it after every test. Expectations come from
 * the texts, star counts and slide ids the backend serves.
 */
package com.he.lichdungsu.jobs

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.he.lichdungsu.BackendTest
import com.he.lichdungsu.R
import com.he.lichdungsu.presentation.activities.ContainerActivity
import com.he.lichdungsu.presentation.adapter.VanHanDetailAdapter
import com.he.lichdungsu.presentation.dialog.KhaiSonDescriptionDialog
import com.he.lichdungsu.presentation.fragment.VanHanDetailFragment
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment
import com.he.lichdungsu.presentation.fragment.home.HiepKyFragment
import com.he.lichdungsu.presentation.fragment.home.VanHanFragment
import com.he.lichdungsu.presentation.fragment.home.XayNhaFragment
import com.he.lichdungsu.presentation.presenter.VanHanDetailPresenter
import com.he.lichdungsu.shownTexts
import com.he.lichdungsu.signUpByEmail
import com.he.lichdungsu.startNext
import com.he.lichdungsu.visitor
import com.he.lichdungsu.waitFor
import com.he.lichdungsu.whileBackendStopped
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Vận Hạn and Khai Sơn tabs and the banners (slide types 1, 2, 3). */
@RunWith(RobolectricTestRunner::class)
class HomeContentJobsTest : BackendTest() {

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun vanHanYearListThenSignDetailAndStrip() {
        visitor()
        val home = openScreen(ContainerHomeFragment::class.java)
        val tab = homeTab(home, 3, VanHanFragment::class.java)
        waitFor("the year's vận hạn") { tab.tvTitleVanHan.text.isNotEmpty() && tab.tvDescription.text.isNotEmpty() }
        // Slide timers of the detail's rows still running
        val slideTimers = AtomicInteger()
        // Every Observable built from now on passes through this hook. An ObservableInterval whose
        // building stack includes a VanHanDetailAdapter class (nested classes match by the name
        // prefix) is wrapped to add one on subscribe and take one away on dispose. The count is
        // therefore the number of those timers still running.
        RxJavaPlugins.setOnObservableAssembly { o ->
            if (o is ObservableInterval && Throwable().stackTrace.any { it.className.startsWith(VanHanDetailAdapter::class.java.name) })
                o.doOnSubscribe { slideTimers.incrementAndGet() }.doOnDispose { slideTimers.decrementAndGet() } else o
        }
        // The first sign's image on the tab opens the detail in a new ContainerActivity.
        click(tab.rvVanHan.findViewHolderForAdapterPosition(0)!!.itemView, R.id.img_vanhan)
        val detail = startNext(home, ContainerActivity::class.java)
        assertTrue(detail.supportFragmentManager.findFragmentById(R.id.container) is VanHanDetailFragment)
        val list = detail.findViewById<RecyclerView>(R.id.rv_vanhan_detail)
        waitFor("Tý's year") { shownTexts(list).any { "tuổi Tý" in it } }
        val strip = detail.findViewById<RecyclerView>(R.id.rv_vanhan_chi)
        // Position 1 of the strip is Sửu; position 0 is Tý.
        click(strip.findViewHolderForAdapterPosition(1)!!.itemView, R.id.img_vanhan)
        waitFor("Sửu's year") { shownTexts(list).any { "tuổi Sửu" in it } }

        // A RecyclerView binds only rows that are laid out, so each row is scrolled to and waited
        // for before it is read.
        fun row(position: Int): View {
            list.scrollToPosition(position)
            waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // For each row that shows a rating bar, counts its star images drawn from ic_star_gold.
        // Rows without a visible bar are dropped, so the list holds one count per rated row.
        fun stars() = (0 until list.adapter!!.itemCount).mapNotNull { row(it).findViewById<ViewGroup>(R.id.view_rating_bar)?.takeIf { it.isShown } }
                .map { bar -> (0 until bar.childCount).count { shadowOf((bar.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.ic_star_gold } }
        // Sửu's counts.
        assertEquals(listOf(4, 4, 4, 3), stars())
        // Back to Tý: its own stars in each rated row, none left over from Sửu's rows
        list.scrollToPosition(0)
        click(strip.findViewHolderForAdapterPosition(0)!!.itemView, R.id.img_vanhan)
        waitFor("Tý's year again") { shownTexts(list).any { "tuổi Tý" in it } }
        assertTrue(shownTexts(row(3)).containsAll(listOf("Hung: Hung tinh: Tuế Phá", "Dễ hao tài, cần cẩn trọng khi ký kết giấy tờ và đi lại xa.")))
        // Tý's counts differ from Sửu's, so any star kept from a reused Sửu row would change this
        // list.
        assertEquals(listOf(3, 3, 2, 4), stars())

        // the slide (type 2) in the tài vận row rotates every 3 s; a tap opens its link
        val slide = (0 until list.adapter!!.itemCount).asSequence().mapNotNull { row(it).findViewById<View>(R.id.img_slide) }
                .first { it.visibility == View.VISIBLE }
        click(slide)  // before the first tick there is no link yet
        assertEquals(null, shadowOf(detail).nextStartedActivity)
        // 200 ms past the 3 s period, measured on the wall clock.
        val tick = System.currentTimeMillis() + 3200
        waitFor("the first tick") { System.currentTimeMillis() > tick }
        click(slide)
        assertEquals(Intent.ACTION_VIEW, shadowOf(detail).nextStartedActivity.action)
        // rebinding the rows above stopped the timers of the earlier binds
        assertEquals(1, slideTimers.get())
    }

    @Test
    fun twoSignPagesOpenedTogetherEachShowTheirOwnSign() {
        visitor()
        fun page(position: Int) = buildScreen(VanHanDetailFragment::class.java, Bundle().apply { putInt(VanHanDetailPresenter.KEY_BUNDLE_POSITION, position) })
        // Both pages ask for their slides before either answer is handled.
        val (ty, suu) = page(0).create().start() to page(1).create().start()
        ty.resume().visible()
        suu.resume().visible()
        fun shows(page: ContainerActivity, sign: String) = shownTexts(page.findViewById<RecyclerView>(R.id.rv_vanhan_detail)).any { "tuổi $sign" in it }
        // Each page must end up with its own sign; crossed answers would show one sign on both
        // pages.
        waitFor("each page's sign") { shows(ty.get(), "Tý") && shows(suu.get(), "Sửu") }
    }

    @Test
    fun khaiSonSectorTextAndInfoDialog() {
        signUpByEmail()
        makeCachedUserPaid()
        val home = openScreen(ContainerHomeFragment::class.java)
        val tab = homeTab(home, 4, XayNhaFragment::class.java)
        waitFor("the compass laid out") { tab.imgCompass.width > 0 }
        // The compass is drawn once before it is tapped.
        drawFrame(tab.imgCompass)
        val w = tab.imgCompass.width.toFloat()
        // Taps on the horizontal line through the centre, at w/8 from the left edge (w/2 minus
        // 3w/8); with w = 800 that is x = 100.
        tap(tab.imgCompass, w / 2 - w * 3 / 8, tab.imgCompass.height / 2f)
        waitFor("the east's text") { tab.viewDescription.visibility == View.VISIBLE && tab.tvTitleXayNha.text.isNotEmpty() }
        assertEquals("HƯỚNG ĐÔNG", tab.tvTitleXayNha.text.toString())
        click(tab.view!!, R.id.tv_info)
        assertTrue(ShadowDialog.getLatestDialog() is KhaiSonDescriptionDialog)
    }

    @Test
    fun bannersShowRotateAndOpenTheirLinks() {
        visitor()
        val home = openScreen(ContainerHomeFragment::class.java)
        val hiepKy = homeTab(home, 0, HiepKyFragment::class.java)
        waitFor("the type 1 banner") { hiepKy.imgSlide.visibility == View.VISIBLE }
        click(hiepKy.imgSlide)
        // The opened link ends with the slide's id, 1.
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.endsWith("/slide/1"))

        val xayNha = homeTab(home, 4, XayNhaFragment::class.java)
        // The type 3 banner moves from slide 3 to slide 4, so the tap after this must open the
        // link of slide 4, the one now showing.
        waitFor("the first type 3 banner") { xayNha.presenter.slideCurrent?.id == 3 }
        waitFor("the second type 3 banner") { xayNha.presenter.slideCurrent?.id == 4 }
        click(xayNha.view!!, R.id.img_slide)
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.endsWith("/slide/4"))
    }

    @Test
    fun standInStoppedShowsTheAppsErrors() {
        signUpByEmail()
        makeCachedUserPaid()
        whileBackendStopped {
            val home = openScreen(ContainerHomeFragment::class.java)
            val tab = homeTab(home, 4, XayNhaFragment::class.java)
            waitFor("the compass laid out") { tab.imgCompass.width > 0 }
        drawFrame(tab.imgCompass)
            // The centre of the compass this time.
            tap(tab.imgCompass, tab.imgCompass.width / 2f, tab.imgCompass.height / 2f)
            // Any toast counts as the error.
            waitFor("the Khai Sơn error") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(View.GONE, tab.viewDescription.visibility)
            // With no data fetched, the Vận Hạn title stays empty and the type 1 banner stays
            // hidden.
            assertEquals("", homeTab(home, 3, VanHanFragment::class.java).tvTitleVanHan.text.toString())
            assertEquals(View.GONE, homeTab(home, 0, HiepKyFragment::class.java).imgSlide.visibility)
            assertFalse(home.isFinishing)
            // A sign's page whose slides fail still asks for its detail, and shows that error too.
            val toasts = ShadowToast.shownToastCount()
            openScreen(VanHanDetailFragment::class.java, Bundle().apply { putInt(VanHanDetailPresenter.KEY_BUNDLE_POSITION, 1) })
            waitFor("the detail's error") { ShadowToast.shownToastCount() > toasts }
        }
    }
}
