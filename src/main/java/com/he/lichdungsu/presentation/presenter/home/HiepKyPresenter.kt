/*
 * Turns a chosen solar date into lunar-calendar display data for the home view, and separately
 * fetches a slide to show. convertSolar2Lunar runs a one-item RxJava chain. It clears the shared
 * tag lists, then builds either a time-only DataConvertTime or a full DataConvert on the
 * single-thread scheduler, and hands the fields and tag lists to the view on the main thread.
 * During a full run the private handle* helpers return display strings and data, and as a side
 * effect they append tags to the presenter's public lists, which the view reads by reference.
 * handleHour scores the twelve two-hour periods of the day, and the companion object holds the
 * fixed lookup tables the helpers index into.
 */
package com.he.lichdungsu.presentation.presenter.home

import android.util.Log

import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.*
import com.he.lichdungsu.common.extensions.amlich.*
import com.he.lichdungsu.domain.api.SlideApi
import com.he.lichdungsu.domain.model.CanChi
import com.he.lichdungsu.domain.model.DataCatHung
import com.he.lichdungsu.domain.model.DataConvert
import com.he.lichdungsu.domain.model.DataConvertTime
import com.he.lichdungsu.domain.model.DataTietKhi
import com.he.lichdungsu.domain.model.HiepKyHour
import com.he.lichdungsu.domain.model.Lunar
import com.he.lichdungsu.domain.model.TagIndex
import com.he.lichdungsu.domain.model.TagName
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.home.HiepKyView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * SlideApi is the one injected dependency; view and disposables are used here but come from
 * BasePresenterImpl.
 */
class HiepKyPresenter @Inject constructor(private val slideApi: SlideApi) :
    BasePresenterImpl<HiepKyView>() {

    /**
     * Holds the subscription of the latest convertSolar2Lunar call, so the next call can take it
     * out of disposables before starting its own.
     */
    private var disposable: Disposable? = null
    /**
     * Set inside the getSlide stream to the first slide of the response, or null when the response
     * is empty or unsuccessful; it is what loadSlideSuccess receives.
     */
    var slideCurrent: SlideResponseModel? = null

    /**
     * The tag lists below are filled by the handle* helpers during a full conversion, on the one
     * thread of Schedulers.single(), so a conversion still running finishes before the next one
     * clears them. They are then passed by reference to the view on the main thread. They are
     * cleared at the start of every conversion, so they only ever hold tags for the latest date.
     */
    val tagsNHCatHung = mutableListOf<TagIndex>()
    val tagsNHNapAm = mutableListOf<TagIndex>()
    val tagsNHNguHanh = mutableListOf<TagIndex>()
    val tagsNHHop = mutableListOf<TagIndex>()
    val tagsNHKhac = mutableListOf<TagIndex>()
    val tagsTrucTu = mutableListOf<TagIndex>()
    val tagsTietKhi = mutableListOf<String>()

    /**
     * Filled only by handleCatHung, and only with names for which iCatNhat2 or iHungNhat2 returns
     * true.
     */
    val tagsCatThan = mutableListOf<String>()
    val tagsHungThan = mutableListOf<String>()

    /**
     * Fixed list of three phrases, passed unchanged to setViewCatHungNghiKi on every full
     * conversion; nothing in this class clears or changes it.
     */
    val tagsNghi = listOf(
        "bách sự nghi dụng",
        "bách sự bất nghi",
        "bách sự bất lợi"
    )

    /**
     * Hour of day (0–23) of the calendar last passed to convertSolar2Lunar, recorded synchronously
     * at call time, before the stream runs.
     */
    var hourIsConvert = 0

    /**
     * Each call starts a new subscription that is added to disposables, so overlapping calls all
     * deliver to the view, in the order they finish.
     */
    fun getSlide() {
        slideApi.getSlide(1)
            .map {
                // Failure and an empty or null data list both become an empty list, so downstream
                // code sees a list in every success case.
                if (it.isSuccess && !it.data.isNullOrEmpty()) {
                    it.data.orEmpty()
                } else {
                    emptyList()
                }
            }
            .compose(schedulersTransformer())
            .flatMap {
                // The list passes through unchanged; this step exists to record its first element
                // (null for an empty list) in slideCurrent before the subscriber runs.
                slideCurrent = it.firstOrNull()
                Observable.just(it)
            }
            .compose(schedulersTransformer())
            .subscribe({
                // The subscriber ignores the emitted list and reads slideCurrent instead, so the
                // view can get null. Errors are only logged, and the view is not told about them.
                view?.loadSlideSuccess(slideCurrent)
            }, Timber::e)
            .addToCompositeDisposable(disposables)
    }

    /**
     * With onlyTimeChanged true, only the hour text and good-time flag are computed and sent
     * through setViewContentDateTimeForTime. Otherwise every section of the view is rebuilt for
     * the date.
     */
    fun convertSolar2Lunar(solarCalendar: Calendar, onlyTimeChanged: Boolean = false) {
        // A 23:30 calendar stores 23 here, even if the conversion it starts is later replaced.
        this.hourIsConvert = solarCalendar.get(Calendar.HOUR_OF_DAY)
        // cancel oldest call function
        this.disposable?.let {
            // The previous subscription is taken out of the composite before the new one is
            // created, so at most one conversion is held in disposables at a time.
            disposables.remove(it)
        }
        // The tag lists are cleared here, at subscription on the single thread, not at call time.
        // The clear has to run before the handle* calls in map, or tags from the previous date
        // would pile up. In a time-only run the lists are cleared but not refilled.
        disposable = Observable.create<Calendar> {
            tagsNHCatHung.clear()
            tagsNHNapAm.clear()
            tagsNHNguHanh.clear()
            tagsNHHop.clear()
            tagsNHKhac.clear()
            tagsTrucTu.clear()
            tagsTietKhi.clear()
            tagsCatThan.clear()
            tagsHungThan.clear()
            it.onNext(solarCalendar)
            it.onComplete()
        }
            .subscribeOn(Schedulers.single())
            .flatMap {
                // delay called without a scheduler emits on the RxJava computation scheduler, so
                // the observeOn(Schedulers.single()) after it is what moves the map back onto the
                // single thread that also did the clears.
                Observable.just(it)
                    .delay(0L, TimeUnit.MILLISECONDS)
            }
            .observeOn(Schedulers.single())
            .map {
                // Logs which thread map runs on, to check that the scheduler hops above leave it
                // on the single scheduler.
                Log.d("====>", "map thread: ${Thread.currentThread().name}")
                val lunar = it.getLunarDate()
                // getLunarDate runs in both branches; the time-only branch then skips every
                // helper, so no tag list is touched after the clear.
                if (onlyTimeChanged) {
                    val (gioCanChi, gioHongDao) = it.getCanChiHour(lunar.can)
                    // For 09:15 the text is "09:15", then the can-chi hour and the hoàng đạo hour
                    // on separate lines; the full branch uses "Giờ" in place of the clock time.
                    val gio = "${it.toStringWithPattern("HH:mm")}\n$gioCanChi\n$gioHongDao"
                    DataConvertTime(
                        lunar,
                        gio,
                        lunar.isGoodTime(gioHongDao)
                    )
                } else {
                    // Both lists are indexed by DAY_OF_MONTH - 1 in handleTrucTu and
                    // handleCatHung, so they hold one entry per day of the month, starting at day
                    // 1.
                    val iTruc = it.TrucKien()
                    val iTinh = it.Tinh28Tu()
                    // Calendar.MONTH is 0-based, hence the + 1: a March date has MONTH 2 and gives
                    // "THÁNG 3".
                    val leTietTitle = "THÁNG ${it.get(Calendar.MONTH) + 1} NĂM ${it.get(Calendar.YEAR)}"
                    val day = "${it.get(Calendar.DAY_OF_MONTH)}"
                    // lunar.full picks the "(Đ)" suffix for the lunar month; any other value gives
                    // "(T)".
                    val type = if (lunar.full) {
                        "(Đ)"
                    } else {
                        "(T)"
                    }
                    // The first value goes into the month text and the tietKhi field; the second
                    // becomes firstDayOfMonthTietKhi on the view side.
                    val (tietkhi, tietkhiCurrentOrNext) = it.layTietkhiTheoNgay()
                    val monthDesc = "${lunar.month.toMonthStr()} $type\nTiết $tietkhi"
                    val canMonth = it.solarToCanChi().toTextMonth()
                    val canDay = lunar.dayLunarToCanChi()
                    val canYear = lunar.yearLunarToCanChi().toTextYear()
                    val (gioCanChi, gioHongDao) = it.getCanChiHour(lunar.can)
                    val gio = "Giờ\n$gioCanChi\n$gioHongDao"

                    val isGoodTime = lunar.isGoodOrBadDay()
                    // Kotlin evaluates constructor arguments left to right, so the helpers fill
                    // their tag lists in the order handleNguHanh, gioXuatHanh, handleTrucTu,
                    // handleTietKhi, handleCatHung, handleHour, all before the result is emitted.
                    DataConvert(
                        lunar,
                        leTietTitle,
                        day,
                        monthDesc,
                        canYear,
                        canMonth,
                        canDay,
                        gio,
                        tietkhi,
                        tietkhiCurrentOrNext,
                        isGoodTime,
                        lunar.isGoodTime(gioHongDao),
                        handleNguHanh(canDay),
                        gioXuatHanh(lunar),
                        handleTrucTu(it, iTruc, iTinh),
                        handleTietKhi(it),
                        handleCatHung(it, lunar, iTruc),
                        handleHour(it, lunar)
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The map emits a DataConvert only from the full branch, so this type check is
                    // how the subscriber tells a full result from a time-only one.
                    if (it is DataConvert) {
                        Log.d("====> subscribe", Thread.currentThread().name)
                        // canChiDay stays a CanChi inside DataConvert and is turned into display
                        // text only here, on the main thread.
                        view?.setViewContentDateTime(
                            it.solarMonthYear,
                            it.solarDay,
                            it.lunar.day.toString(),
                            it.lunarMonthTiet,
                            it.canChiYear,
                            it.canChiMonth,
                            it.canChiDay.toTextDay(),
                            it.canChiHour,
                            it.goodOrBadDay,
                            it.isGoodTime,
                            it.tietKhi,
                            it.firstDayOfMonthTietKhi
                        )
                        // The tag lists are passed by reference, not copied, so the view holds the
                        // same list objects that the next conversion clears on the single thread.
                        view?.setViewNguHanh(
                            it.resultNguHanh,
                            tagsNHCatHung, tagsNHNapAm, tagsNHNguHanh, tagsNHHop, tagsNHKhac
                        )
                        view?.handleXuatHanh(it.resultGioXuatHanh)
                        view?.setViewTrucTu(
                            it.resultTrucTu,
                            tagsTrucTu
                        )
                        view?.setViewTietKhi(
                            it.dataTietKhi,
                            tagsTietKhi
                        )
                        view?.setViewCatHungNghiKi(
                            it.dataCatHung,
                            tagsCatThan,
                            tagsHungThan,
                            tagsNghi
                        )
                        // arrHour holds twelve HiepKyHour items, one for each two-hour period,
                        // built by handleHour.
                        view?.setViewHourInDay(it.arrHour)
                    } else {
                        // Time-only results update just the hour text and its good-time flag; the
                        // other views and tag lists on screen keep their last full values.
                        view?.setViewContentDateTimeForTime(it.canChiHour, it.isGoodTime)
                    }
                }
            )
        // disposable was assigned just above, so the elvis branch does not run; the new
        // subscription is registered so the base presenter can manage it.
        disposables.add(disposable ?: throw NullPointerException())
    }

    /**
     * Builds the cát thần and hung thần text for the day, plus the "nghi" and "kị" lists, from the
     * day's lunar data and its Trực index.
     */
    private fun handleCatHung(it: Calendar, lunar: Lunar, iTruc: List<Int>): DataCatHung {
        // Day-of-month is 1-based and iTruc is 0-based: the 1st reads iTruc[0], the 31st reads
        // iTruc[30].
        val day = it.get(Calendar.DAY_OF_MONTH) - 1
        val listCatThan = lunar.thuCatThan(it, iTruc[day])
        val listHungThan = lunar.thuHungThan(it, iTruc[day])
        // The list's toString with brackets removed gives comma-separated text: ["A", "B"] becomes
        // "A, B", and an empty list becomes "".
        val catThan = listCatThan.toString()
            .replace("[", "")
            .replace("]", "")
        val hungThan = listHungThan.toString()
            .replace("[", "")
            .replace("]", "")

        // Every name still appears in catThan and hungThan; the tag lists get only the names that
        // pass iCatNhat2 or iHungNhat2.
        listCatThan.forEach {
            if (it.iCatNhat2()) {
                tagsCatThan.add(it)
            }
        }

        listHungThan.forEach {
            if (it.iHungNhat2()) {
                tagsHungThan.add(it)
            }
        }

        // When nghiKi is non-null, it must contain a ";" because index 1 of the split is read. The
        // part before it feeds the cát count and the part after feeds the hung count.
        val nghiKi = TRUC12[iTruc[day]].iTrucNghiKi()
        val tinhNghiKi = nghiKi?.split(";")?.get(0)
        val tinhNghiKiTensao = nghiKi?.split(";")?.get(1)

        // Each map counts how often a comma-separated item occurs across all listed gods and the
        // Trực text. Items are trimmed first, so "a, b" and "a,b" count the same way.
        val mapCatNhat = mutableMapOf<String, Int>()
        val mapHungThoi = mutableMapOf<String, Int>()
        listCatThan.forEach {
            it.iCatNhat3()?.split(",")?.forEach { c ->
                mapCatNhat.countTag(c.trim())
            }
        }
        listHungThan.forEach {
            it.iHungNhat3()?.split(",")?.forEach { h ->
                mapHungThoi.countTag(h.trim())
            }
        }

        if (tinhNghiKi != null) {
            tinhNghiKi.split(",").forEach { tk ->
                mapCatNhat.countTag(tk.trim())
            }
        }
        if (tinhNghiKiTensao != null) {
            tinhNghiKiTensao.split(",").forEach { th ->
                mapHungThoi.countTag(th.trim())
            }
        }

        // Runs after both maps are fully counted, so it sees the totals from all lists plus the
        // Trực text.
        mapCatNhat.compareTag(mapHungThoi)

        val catThanNghi = mutableListOf<String>()
        val hungThanKi = mutableListOf<String>()

        // The sequence is lazy, and the adds happen inside map, so toList is what forces them to
        // run; the returned list is discarded.
        mapCatNhat.keys
            .asSequence()
            .filter {
                // Keys with a count other than exactly 1 after compareTag are left out of the
                // result.
                mapCatNhat.get(it) == 1
            }.map {
                catThanNghi.add(it.capitalizeFull())
            }.toList()

        mapHungThoi.keys
            .asSequence()
            .filter {
                mapHungThoi.get(it) == 1
            }.map {
                hungThanKi.add(it.capitalizeFull())
            }.toList()

        // Sorting by plain string order, then removing the brackets, gives text such as "A, B"
        // with items in alphabetical order.
        val tinhNghi = catThanNghi.sortedBy { it }.toString()
            .replace("[", "")
            .replace("]", "")

        val tinhKi = hungThanKi.sortedBy { it }.toString()
            .replace("[", "")
            .replace("]", "")

        return DataCatHung(catThan, hungThan, tinhNghi, tinhKi)
    }

    /**
     * Reports the two tiết khí that fall in the date's solar month: their icons, their names with
     * dates, the day's position between them, and the gap in days between them.
     */
    private fun handleTietKhi(it: Calendar): DataTietKhi {
        val yearFull = it.get(Calendar.YEAR).toString()
        val month = (it.get(Calendar.MONTH) + 1).toString()
        val day = it.get(Calendar.DAY_OF_MONTH).toString()
        // The two tiết of a month sit at indices MONTH*2 and MONTH*2+1; for March (MONTH 2) they
        // are 4 and 5. TietKhi returns a day of the month, as the later comparisons show.
        val monthTietStart = TietKhi(it.get(Calendar.YEAR), it.get(Calendar.MONTH) * 2)
        val monthTietEnd = TietKhi(it.get(Calendar.YEAR), it.get(Calendar.MONTH) * 2 + 1)

        // resource of tiet khi to draw
        val (tietIResource, tietIIResource) = when (it.get(Calendar.MONTH) * 2) {
            // The key is MONTH*2, so only even values 0 to 22 occur, one per month; the else pair
            // of zeros is never chosen for a real calendar.
            0 -> R.drawable.ic_tieu_han to R.drawable.ic_dai_han
            2 -> R.drawable.ic_lap_xuan to R.drawable.ic_vu_thuy
            4 -> R.drawable.ic_kinh_trap to R.drawable.ic_xuan_phan
            6 -> R.drawable.ic_thanh_minh to R.drawable.ic_coc_vu
            8 -> R.drawable.ic_lap_ha to R.drawable.ic_tieu_man
            10 -> R.drawable.ic_mang_chung to R.drawable.ic_ha_chi
            12 -> R.drawable.ic_tieu_thu to R.drawable.ic_dai_thu
            14 -> R.drawable.ic_lap_thu to R.drawable.ic_xu_thu
            16 -> R.drawable.ic_bach_lo to R.drawable.ic_thu_phan
            18 -> R.drawable.ic__han_lo to R.drawable.ic_suong_giang
            20 -> R.drawable.ic_lap_dong to R.drawable.ic_tieu_tuyet
            22 -> R.drawable.ic_dai_tuyet to R.drawable.ic_dong_chi
            else -> 0 to 0
        }

        // TIET must hold at least 24 names, since December reads indices 22 and 23.
        val tietI = TIET[(it.get(Calendar.MONTH)) * 2]
        val tietII = TIET[(it.get(Calendar.MONTH)) * 2 + 1]
        // Two names are added per full conversion, after the clear at the start of the stream.
        tagsTietKhi.add(tietI)
        tagsTietKhi.add(tietII)

        // With tietI named X and starting on the 6th of March 2024, the text is "X", then
        // "6/3/2024" on the next line.
        val tietIDate = "$tietI\n$monthTietStart/$month/$yearFull"
        val tietIIDate = "$tietII\n$monthTietEnd/$month/$yearFull"

        // The third value is the day's offset from the first tiết when it lies between the two,
        // else -1. With start 6 and end 21, the 10th gives 4 and the 3rd or 25th gives -1; the
        // last value is 21 - 6 = 15.
        return DataTietKhi(
            listOf(tietIResource, tietIIResource),
            listOf(tietIDate, tietIIDate),
            if (monthTietStart > day.toInt() || !(monthTietEnd >= day.toInt())) {
                -1
            } else {
                day.toInt() - monthTietStart
            },
            monthTietEnd - monthTietStart
        )
    }

    /**
     * Builds the sentence naming the day's Trực and its star in the twenty-eight mansions, and
     * tags both names in tagsTrucTu.
     */
    private fun handleTrucTu(it: Calendar, iTruc: List<Int>, iTinh: List<Int>): String {
        val day = it.get(Calendar.DAY_OF_MONTH) - 1
        val truc = TRUC12[iTruc[day]]
        val tinh = TINH28[iTinh[day]]
        // iTinh values index both TINH28 and the 28-entry C_H, so they must lie in 0..27; a flag
        // of 1 reads "cát" and anything else "hung".
        val catHungFlag = C_H[iTinh[day]]
        val tinhTrucTu = "Ngày có Trực: $truc và Sao: $tinh (${if (catHungFlag == 1) "cát" else "hung"}) trong bộ Nhị Thập Bát Tú"
        // Both tags are computed against the same finished sentence, once for the Trực name and
        // once for the star name.
        tinhTrucTu.calculateTag(tagsTrucTu, truc)
        tinhTrucTu.calculateTag(tagsTrucTu, tinh)
        return tinhTrucTu
    }

    /**
     * Returns five lines of ngũ hành text for the day's can-chi: the element, the nạp âm and the
     * ages it clashes with, the controlling element, the hợp relations, and the
     * xung/hình/hại/phá/tuyệt relations. Each line also tags its own tag list.
     */
    private fun handleNguHanh(canChiDay: CanChi): ArrayList<String> {
        val arrResult = arrayListOf<String>()
        val hanhNgay = "Ngày $canChiDay tức ${canChiDay.soCanChiVi()}"
        var sb = "$hanhNgay\n"
        arrResult.add(hanhNgay)
        // Three tags are taken from the first line: the full can-chi, the stem's element and the
        // branch's element.
        hanhNgay.calculateTag(tagsNHCatHung, canChiDay.toString())
        hanhNgay.calculateTag(tagsNHCatHung, CAN_HANH_MAP[canChiDay.can])
        hanhNgay.calculateTag(tagsNHCatHung, CHI_HANH_MAP[canChiDay.chi])

        val napAmCanChi = canChiDay.napAmVi()

        val napAmKyTuoi = napAmCanChi.first.napAmKyTuoi()

        val napAm = napAmCanChi.second
        // napAmKyTuoi gives two values, and each is turned into a can-chi name listed as a
        // clashing age.
        val nhiNamKi1 = canChiDay.napAmCanChi(napAmKyTuoi.first)
        val nhiNamKi2 = canChiDay.napAmCanChi(napAmKyTuoi.second)
        val hanhMeNapAm =
            "$napAm kị tuổi: $nhiNamKi1, $nhiNamKi2 "
        sb += "$hanhMeNapAm\n"
        arrResult.add(hanhMeNapAm)
        // The nạp âm is coloured by its ending: Kim, Mộc, Thủy and Hỏa each have a colour, and any
        // other ending falls back to the Thổ colour.
        val colorNapAm = when {
            napAm.endsWith("Kim", true) -> R.color.colorTextKim
            napAm.endsWith("Mộc", true) -> R.color.colorTextMoc
            napAm.endsWith("Thủy", true) -> R.color.colorTextThuy
            napAm.endsWith("Hỏa", true) -> R.color.colorTextHoa
            else -> R.color.colorTextTho
        }
        hanhMeNapAm.calculateTag(tagsNHNapAm, napAm, colorNapAm)

        val hanhNgayKhacHanh = canChiDay.napAmHanhKhac()

        val typeBiDacNgay = HANH[hanhNgayKhacHanh.first]
        val typeBiDacNgay2 = HANH[hanhNgayKhacHanh.second]
        var hanhKhac = "Ngày thuộc hành $typeBiDacNgay khắc hành $typeBiDacNgay2, đặc biệt tuổi: "
        // The controlling element gets the colorTextRed2 override only when it is "Hỏa"; in every
        // other case null is passed.
        hanhKhac.calculateTag(tagsNHNguHanh, typeBiDacNgay, if (typeBiDacNgay == "Hỏa") R.color.colorTextRed2 else null)
        hanhKhac.calculateTag(tagsNHNguHanh, typeBiDacNgay2)

        val canNhiHop = napAmCanChi.first.napAmHop()
        // Items are joined with ", " and the last gets a trailing space: two items give "A, B ".
        canNhiHop.forEachIndexed { index, i ->
            hanhKhac += "${canChiDay.napAmCanChi(i).toString()}${if (index != canNhiHop.size - 1) ", " else " "}"
        }
        // A single hợp age gets the "được lợi" ending; zero or several get the "không sợ" ending.
        hanhKhac += if (canNhiHop.size == 1) "nhờ $typeBiDacNgay mà được lợi" else "thuộc hành $typeBiDacNgay2 không sợ $typeBiDacNgay."
        sb += hanhKhac
        sb += "\n"

        arrResult.add(hanhKhac)

        // Only the second value of chiViHop is used, as the lục hợp branch.
        val chiThang = canChiDay.chiViHop().second
        val (dayGioHop, dayGioTam, nameHinhHop) = canChiDay.chi3HopVi()
        val hanhGioHop =
            "Ngày ${canChiDay.chi} lục hợp $chiThang, tam hợp ${CHI[dayGioHop]} và ${CHI[dayGioTam]}" +
                    " thành ${HANH[nameHinhHop]} cục."
        hanhGioHop.calculateTag(tagsNHHop, canChiDay.chi)
        hanhGioHop.calculateTag(tagsNHHop, chiThang)
        hanhGioHop.calculateTag(tagsNHHop, CHI[dayGioHop])
        hanhGioHop.calculateTag(tagsNHHop, CHI[dayGioTam])
        hanhGioHop.calculateTag(tagsNHHop, HANH[nameHinhHop])
        sb += hanhGioHop
        sb += "\n"
        arrResult.add(hanhGioHop)

        val chiToneXung = canChiDay.chiXung()
        val chiTam = canChiDay.tamHinh()
        val chiTuHinh = canChiDay.lucHinh()
        val chiLucHai = canChiDay.lucHai()
        val thangPha = canChiDay.tuongPha()
        val chiTuyet = canChiDay.tuTuyet()
        // Each optional relation is appended only when non-null. Because the text is rebuilt on
        // each +=, every calculateTag call sees only the parts appended before it.
        var hanhChiTamXung = "Xung $chiToneXung,"
        hanhChiTamXung.calculateTag(tagsNHKhac, chiToneXung)
        chiTam?.let {
            hanhChiTamXung += "hình $it, "
            hanhChiTamXung.calculateTag(tagsNHKhac, it)
        }
        chiTuHinh?.let {
            hanhChiTamXung += "hình $it, "
            hanhChiTamXung.calculateTag(tagsNHKhac, it)
        }
        chiLucHai?.let {
            hanhChiTamXung += "hại $it, "
            hanhChiTamXung.calculateTag(tagsNHKhac, it)
        }
        thangPha?.let {
            hanhChiTamXung += "phá $it, "
            hanhChiTamXung.calculateTag(tagsNHKhac, it)
        }
        chiTuyet?.let {
            hanhChiTamXung += "tuyệt $it."
            hanhChiTamXung.calculateTag(tagsNHKhac, it)
        }
        sb += hanhChiTamXung
        arrResult.add(hanhChiTamXung)

        return arrResult
    }

    /**
     * The sum of lunar day and month modulo 6 picks one of six tables. Day 15 of month 3 gives 18
     * % 6 = 0, so xuatHanh0; the companion list itself is returned, not a copy.
     */
    private fun gioXuatHanh(lunar: Lunar): ArrayList<String> {
        return when ((lunar.day + lunar.month) % 6) {
            1 -> xuatHanh1
            2 -> xuatHanh2
            3 -> xuatHanh3
            4 -> xuatHanh4
            5 -> xuatHanh5
            else -> xuatHanh0
        }
    }

    /**
     * Returns exactly twelve HiepKyHour items, one per earthly-branch hour, index 0 to 11. Each
     * item holds the hour's can-chi, its star text and tags, a score, and its nghi and kị lists.
     */
    private fun handleHour(
        solarDate: Calendar,
        lunarToDay: Lunar
    ): List<HiepKyHour> {
        // Each hour index lookup is computed once per day, before the loop. The loop then only
        // compares each hour index against these values: some are single values, and others are
        // pairs or a set of four read by position.
        val iTiet = solarDate.layTiet()
        val iKhiHau = solarDate.khiHau()

        val iQuiDangThienMon = lunarToDay.quiDangThienMon(iKhiHau)
        val iThoiTuDaiCat = lunarToDay.tuDaiCatThoi(iKhiHau)
        val iThoiHyThan = lunarToDay.thoiHyThan()
        val iThienXaThoi = lunarToDay.thoiThienXa()
        val iThoiAtQuiNhan = lunarToDay.thoiThienAtQuiNhan()
        val iThoiQuanQuiNhan = lunarToDay.thoiThienQuanQuiNhan()
        val iThoiPhucTinhQuiNhan = lunarToDay.thoiPhucTinhQuiNhan()
        val iThoiDuongQuy = lunarToDay.thoiDuongQuy()
        val iThoiAmQuy = lunarToDay.thoiAmQuy()
        val iThoiThaiDuong = lunarToDay.thoiThaiDuong()
        val iThoiThaiAm = lunarToDay.thoiThaiAm()
        val iThoiTruongSinh = lunarToDay.thoiTruongSinh()
        val iThoiDeVuong = lunarToDay.thoiDeVuong()
        val iThoiLaThienDaiTien = lunarToDay.thoiLaThienDaiTien()

        val iThoiNguHop = lunarToDay.thoiNguHop()
        val iThoiNguPhu = lunarToDay.thoiNguPhu()
        val iThoiDuongPhu = lunarToDay.thoiDuongPhu()
        val iThoiQuocAn = lunarToDay.thoiQuocAn()
        val iThoiBatLoc = lunarToDay.thoiBatLoc()
        val iThoiThuyTinh = lunarToDay.thoiThuyTinh()
        val iThoiMocTinh = lunarToDay.thoiMocTinh()
        val iThoiHoaTinh = lunarToDay.thoiHoaTinh()
        val iThoiThoTinh = lunarToDay.thoiThoTinh()
        val iThoiKimTinh = lunarToDay.thoiKimTinh()
        val iThoiMinhTinh = lunarToDay.thoiMinhTinh(iTiet)
        val gioHoangDao = lunarToDay.layHoangHacDao()

        val tinhHoangDao = lunarToDay.layTinhHoangDao()

        val kienTru = lunarToDay.thoiKien()
        val iLucHop = lunarToDay.thoiLucHop()
        val iTamHop = lunarToDay.thoiTamHop()
        val intDichMa = lunarToDay.thoiDichMa()
        val iVuKhuc = lunarToDay.thoiVuKhuc()
        val iThamLang = lunarToDay.thoiThamLang()
        val iHuuBat = lunarToDay.thoiHuuBat()
        val iTaPhu = lunarToDay.thoiTaPhu()

        val iNgoBat = lunarToDay.thoiNguBatNgo()
        val iNguQuy = lunarToDay.thoiNguQuy()
        val iKeDo = lunarToDay.thoiKeDo()
        val iLaHau = lunarToDay.thoiLaHau()
        val iLaThienDaiThoai = lunarToDay.thoiLaThienDaiThoai()
        val iLucMau = lunarToDay.thoiLucMau()
        val iMokho = lunarToDay.thoiMoKho()
        val iXungPha = lunarToDay.thoiXungPha()
        val iNamHinh = lunarToDay.thoi3Hinh()
        val iSauHinh = lunarToDay.thoi6Hinh()
        val iSauHai = lunarToDay.thoi6Hai()

        val iThoiThienCuong = lunarToDay.thoiThienCuong()
        val iThoiHaKhoi = lunarToDay.thoiHaKhoi()
        val iThoiCoThan = lunarToDay.thoiCoThan()
        val iThoiQuaTu = lunarToDay.thoiQuaTu()
        val iThoiThienCauHaThuc = lunarToDay.thoiThienCauHaThuc()
        val iKhongvong = lunarToDay.khongVong()
        val iGioKhongVong = lunarToDay.gioKhongVong()
        val iThoiCoMoSat = lunarToDay.thoiCoMoSat()
        val iThoiKiepSat = lunarToDay.thoiKiepSat()
        val iThoiThienBinh = lunarToDay.thoiThienBinh()
        val iThoiDiaBinh = lunarToDay.thoiDiaBinh()
        val iThoiLoiBinh = lunarToDay.thoiLoiBinh()
        val iThoiThienTac = lunarToDay.thoiThienTac()

        val arrHour = arrayListOf<HiepKyHour>()

        // Every loop variable below starts fresh for each hour. Nothing carries over between hours
        // except the per-day lookups computed above.
        for (index in 0 until 12) {
            val item = HiepKyHour()
            val listHanh = arrayListOf<String>()
            val listBiDac = arrayListOf<String>()
            // canVi is the CAN index of this hour's stem. The stem must be present in CAN,
            // because CAN[canVi] below is read with that index.
            val canCurrent = ThoiCan(lunarToDay.can, index)
            // The text joins the stem from ThoiCan with CHI[index], so index 0 takes CHI[0] as its
            // branch.
            val canChi = "$canCurrent ${CHI[index]}"
            item.canChi = canChi

            var tag: String? = null
            val mapCatNhat = mutableMapOf<String, Int>()
            val mapHungThoi = mutableMapOf<String, Int>()
            val canVi = CAN.indexOf(canCurrent)

            // gioHoangDao and tinhHoangDao values are 1-based, hence the - 1 when indexing the
            // name tables.
            val tenGio = HOANG_HAC_DAO[gioHoangDao[index] - 1]
            val tinhNghi: String
            // typeTinh is 1 when tinhHoangDao has a non-zero entry for this hour, otherwise 0. It
            // later decides text order, tag colour and whether the hour keeps the +3 score bonus.
            val typeTinh = when (tinhHoangDao[index]) {
                0 -> {
                    tinhNghi = "$tenGio (${HAC_DAO_HUNG_TINH[gioHoangDao[index] - 1]})"

                    tag = tenGio.iHungThoi3()
                    if (!tag.isNullOrEmpty()) {
                        mapHungThoi.countTag(tag)
                    }
                    0
                }
                else -> {
                    tinhNghi = "$tenGio (${HOANG_DAO_CAT_TINH[tinhHoangDao[index] - 1]} tinh)"

                    tag = tenGio.iCatNhat3()
                    if (!tag.isNullOrEmpty()) {
                        mapCatNhat.countTag(tag)
                    }
                    1
                }
            }

            val bidacType2 = mutableListOf<TagName>()
            val bidacType1 = mutableListOf<TagName>()

            // Each of the five great stars that matches adds 3 to the score, puts its full name in
            // listHanh and adds a bold short tag to bidacType1.
            val thienAt = if (index == iThoiAtQuiNhan[0] || index == iThoiAtQuiNhan[1]) {
                listHanh.add("Thiên Ất Quí Nhân")
                tag = "Thiên Ất".iCatThoi3()
                bidacType1.add(TagName("Thiên Ất", null, R.font.text_pro_medium))
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
                3
            } else {
                0
            }

            val thienQuan = if (index == iThoiQuanQuiNhan[0] || index == iThoiQuanQuiNhan[1]) {
                listHanh.add("Thiên Quan Quí Nhân")
                tag = "Thiên Quan".iCatThoi3()
                bidacType1.add(TagName("Thiên Quan", null, R.font.text_pro_medium))
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
                3
            } else {
                0
            }

            val phucTinhQuiNhan = if (index == iThoiPhucTinhQuiNhan) {
                listHanh.add("Phúc Tinh Quí Nhân")
                tag = "Phúc Tinh".iCatThoi3()
                bidacType1.add(TagName("Phúc Tinh", null, R.font.text_pro_medium))
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
                3
            } else {
                0
            }

            val iQuiDang = if (index == iQuiDangThienMon[0] || index == iQuiDangThienMon[1]) {
                listHanh.add("Quý Đăng Thiên Môn")
                tag = "Quý Đăng".iCatThoi3()
                bidacType1.add(TagName("Quý Đăng", null, R.font.text_pro_medium))
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
                3
            } else {
                0
            }

            val iTuDaiThoi = if (index == iThoiTuDaiCat[0] || index == iThoiTuDaiCat[1] || index == iThoiTuDaiCat[2] || index == iThoiTuDaiCat[3]) {
                listHanh.add("Tứ Đại Cát Thời")
                tag = "Tứ Đại".iCatThoi3()
                bidacType1.add(TagName("Tứ Đại", null, R.font.text_pro_medium))
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
                3
            } else {
                0
            }
            // listHanh holds only the five great-star hits at this point, so each hit is worth 3 +
            // 2. With Thiên Ất and Tứ Đại matched, the total is 3 + 3 + 2 × 2 = 10.
            var addScore3 = thienAt + thienQuan + phucTinhQuiNhan + iQuiDang + iTuDaiThoi + listHanh.size * 2

            // Tam Hợp adds 2 to the score after the × 2 step above, so its listHanh entry does not
            // get the extra 2.
            val iTamHopThoi = if (index == iTamHop[0] || index == iTamHop[1]) {
                listHanh.add("Tam Hợp")
                tag = "Tam Hợp".iCatThoi3()
                bidacType1.add(TagName("Tam Hợp", null, R.font.text_pro_medium))
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
                2
            } else {
                0
            }
            addScore3 += iTamHopThoi

            // From here the good stars only add to listHanh and the cát count, with no direct
            // score points and no bold tag.
            if (index == iThoiHyThan) {
                listHanh.add("Hỷ Thần")
                tag = "Hỷ Thần".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }
            if (index == iThienXaThoi[0] || index == iThienXaThoi[1]) {
                listHanh.add("Thiên Xá")
                tag = "Thiên Xá".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }
            if (index == iThoiThaiDuong[0] || index == iThoiThaiDuong[1]) {
                listHanh.add("Thái Dương")
                tag = "Thái Dương".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiThaiAm[0] || index == iThoiThaiAm[1]) {
                listHanh.add("Thái Âm")
                tag = "Thái Âm".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiTruongSinh) {
                listHanh.add("Trường Sinh")
                tag = "Trường Sinh".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiDeVuong) {
                listHanh.add("Đế Vượng")
                tag = "Đế Vượng".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiLaThienDaiTien) {
                listHanh.add("La Thiên Đại Tiến")
                tag = "La Thiên".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiNguHop) {
                listHanh.add("Ngũ Hợp")
                tag = "Ngũ Hợp".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiNguPhu) {
                listHanh.add("Ngũ Phù")
                tag = "Ngũ Phù".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiDuongPhu) {
                listHanh.add("Đường Phù")
                tag = "Đường Phù".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiQuocAn) {
                listHanh.add("Quốc Ấn")
                tag = "Quốc Ấn".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiBatLoc) {
                listHanh.add("Nhật Lộc")
                tag = "Nhật Lộc".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == kienTru) {
                listHanh.add("Thời Kiến")
                tag = "Thời Kiến".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iLucHop) {
                listHanh.add("Lục Hợp")
                tag = "Lục Hợp".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == intDichMa) {
                listHanh.add("Dịch Mã")
                tag = "Dịch Mã".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iVuKhuc[0] || index == iVuKhuc[1]) {
                listHanh.add("Vũ Khúc")
                tag = "Vũ Khúc".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThamLang[0] || index == iThamLang[1]) {
                listHanh.add("Tham Lang")
                tag = "Tham Lang".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iTaPhu[0] || index == iTaPhu[1]) {
                listHanh.add("Tả Phụ")
                tag = "Tả Phụ".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iHuuBat[0] || index == iHuuBat[1]) {
                listHanh.add("Hữu Bật")
                tag = "Hữu Bật".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiThuyTinh[0] || index == iThoiThuyTinh[1]) {
                listHanh.add("Thủy Tinh")
                tag = "Thủy Tinh".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiMocTinh[0] || index == iThoiMocTinh[1]) {
                listHanh.add("Mộc Tinh")
                tag = "Mộc Tinh".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            if (index == iThoiKimTinh[0] || index == iThoiKimTinh[1]) {
                listHanh.add("Kim Tinh")
                tag = "Kim Tinh".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            // Unlike the others, Tỷ Kiên is found by calling thoiTyKien for this hour rather than
            // comparing against a value computed once.
            if (lunarToDay.thoiTyKien(index) != 0) {
                listHanh.add("Tỷ Kiên")
                tag = "Tỷ Kiên".iCatThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapCatNhat.countTag(tag)
                }
            }

            // Minh Tinh is listed as good but has no tag counted in mapCatNhat.
            if (index == iThoiMinhTinh) {
                listHanh.add("Minh Tinh")
            }

            // The hour's stem is compared with the stem at iNgoBat, not the indices themselves.
            // That is why canVi must be a valid CAN index here.
            if (CAN[canVi] == CAN[iNgoBat]) {
                listBiDac.add("Ngũ Bất Ngộ")
                tag = "Ngũ Bất Ngộ".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iNguQuy[0] || index == iNguQuy[1]) {
                listBiDac.add("Ngũ Quỷ")
                tag = "Ngũ Quỷ".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iKeDo) {
                listBiDac.add("Kế Đô")
                tag = "Kế Đô".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iLaHau[0] || index == iLaHau[1]) {
                listBiDac.add("La Hầu")
                tag = "La Hầu".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            // Thời Phá is the only bad star that changes the score (by -2) and adds a bold tag, so
            // addScore3 is at least -2 when the star is computed.
            if (index == iXungPha) {
                listBiDac.add("Thời Phá")
                tag = "Thời Phá".iHungThoi3()
                bidacType1.add(TagName("Thời Phá", null, R.font.text_pro_medium))
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
                addScore3 -= 2
            }
            if (index == iNamHinh || index == iSauHinh) {
                listBiDac.add("Thời Hình")
                tag = "Thời Hình".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iSauHai) {
                listBiDac.add("Thời Hại")
                tag = "Thời Hại".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiThienCuong) {
                listBiDac.add("Thiên Cương")
                tag = "Thiên Cương".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiHaKhoi) {
                listBiDac.add("Hà Khôi")
                tag = "Hà Khôi".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiCoThan) {
                listBiDac.add("Cô Thần")
                tag = "Cô Thần".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiQuaTu) {
                listBiDac.add("Quả Tú")
                tag = "Quả Tú".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iLaThienDaiThoai) {
                listBiDac.add("La Thiên Đại Thoái")
                tag = "La Thiên".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiThienCauHaThuc) {
                listBiDac.add("Thiên Cẩu Hạ Thực")
                tag = "Thiên Cẩu".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iLucMau) {
                listBiDac.add("Lục Mậu")
                tag = "Lục Mậu".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iMokho) {
                listBiDac.add("Nhật Mộ")
                tag = "Nhật Mộ".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            // The two hours matched are iKhongvong and the next one, without wrapping: a value of
            // 11 marks only hour 11. The Triệt Lộ check below works the same way.
            if (index == iKhongvong || index == iKhongvong + 1) {
                listBiDac.add("Tuần Trung Không Vong")
                tag = "Tuần Trung".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iGioKhongVong || index == iGioKhongVong + 1) {
                listBiDac.add("Triệt Lộ Không Vong")
                tag = "Triệt Lộ".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiHoaTinh[0] || index == iThoiHoaTinh[1]) {
                listBiDac.add("Hỏa Tinh")
                tag = "Hỏa Tinh".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiThoTinh[0] || index == iThoiThoTinh[1]) {
                listBiDac.add("Thổ Tinh")
                tag = "Thổ Tinh".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiCoMoSat) {
                listBiDac.add("Cổ Mộ Sát")
                tag = "Cổ Mộ Sát".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiKiepSat) {
                listBiDac.add("Kiếp Sát")
                tag = "Kiếp Sát".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiThienBinh[0] || index == iThoiThienBinh[1]) {
                listBiDac.add("Thiên Binh")
                tag = "Thiên Binh".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiDiaBinh[0] || index == iThoiDiaBinh[1]) {
                listBiDac.add("Địa Binh")
                tag = "Địa Binh".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiLoiBinh[0] || index == iThoiLoiBinh[1]) {
                listBiDac.add("Lôi Binh")
                tag = "Lôi Binh".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (index == iThoiThienTac[0] || index == iThoiThienTac[1]) {
                listBiDac.add("Thiên Tặc")
                tag = "Thiên Tặc".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            if (thoiCuuXu(canVi, index) != 0) {
                listBiDac.add("Cửu Xú")
                tag = "Cửu Xú".iHungThoi3()
                if (!tag.isNullOrEmpty()) {
                    mapHungThoi.countTag(tag)
                }
            }

            // Hour-star text, e.g. "Name (star tinh) ;", used in item.tinh and in the tags.
            val tinhGio = "$tinhNghi ;"

            // ["A", "B"] becomes "A, B", then "A; B", then "A; B; "; an empty list gives "; ", and
            // an empty listBiDac gives "".
            val tinhGioTot = listHanh.toString()
                .replace("[", "").replace("]", "")
                .replace(",", ";") + "; "

            val bidacGioKhong = listBiDac.toString()
                .replace("[", "").replace("]", "")
                .replace(",", ";")

            // bidacType1 ends with the hour-star name, then the three bách sự phrases; the
            // great-star and Thời Phá tags come first.
            bidacType1.add(TagName(tenGio, null, R.font.text_pro_medium))
            bidacType2.add(TagName(tinhGioTot, R.color.colorTextGreen2))
            bidacType2.add(TagName(bidacGioKhong, R.color.colorTextBrown))
            // A cát hour puts its star text first and colours it green; otherwise the text follows
            // the good list and is coloured brown.
            if (typeTinh != 0) {
                bidacType2.add(TagName(tinhGio, R.color.colorTextGreen2))
                item.tinh = "$tinhGio$tinhGioTot$bidacGioKhong"
            } else {
                bidacType2.add(TagName(tinhGio, R.color.colorTextBrown))
                item.tinh = "$tinhGioTot$tinhGio$bidacGioKhong"
            }

            // The score is (H + A - B) / (A + H + B) × 5, truncated, with A already raised by 3.
            // With H = 4, A = 10, B = 1 a cát hour gets 16/18 × 5 = 4, and any other hour gets
            // 10/18 × 5 = 2. The score never exceeds 5 and can be negative; since A is at least 1,
            // the divisor is never zero.
            item.star = if (typeTinh != 0) {
                addScore3 += 3
                (((listHanh.size + addScore3 - listBiDac.size).toFloat() / (addScore3 + listHanh.size + listBiDac.size)) * 5).toInt()
            } else {
                // without the good hour bonus the score loses the 3 points added to the total
                val goodScore = (listHanh.size + addScore3 - listBiDac.size - 3).toFloat()
                addScore3 += 3
                ((goodScore / (addScore3 + listHanh.size + listBiDac.size)) * 5).toInt()
            }

            // These three phrases match the tagsNghi entries, and every hour gets them.
            bidacType1.add(TagName("bách sự bất lợi", null, R.font.text_pro_medium))
            bidacType1.add(TagName("bách sự nghi dụng", null, R.font.text_pro_medium))
            bidacType1.add(TagName("bách sự bất nghi", null, R.font.text_pro_medium))
            item.tagsTinh = bidacType2
            item.tagsTinhBold = bidacType1

            // Both maps are final for this hour before compareTag runs, as in handleCatHung.
            mapCatNhat.compareTag(mapHungThoi)

            // The key list keeps its brackets, e.g. "[A, B]"; an empty map gives "Bất nghi".
            var nghi = mapCatNhat.keys.sortedBy { it }.toString()
            nghi = if (mapCatNhat.keys.isNotEmpty()) {
                nghi
            } else {
                "Bất nghi"
            }
            item.nghi = nghi

            var ki = (mapHungThoi.keys.sortedBy { it }).toString()
            // The Tam Sát note is added only for the hour whose branch index equals the day's
            // chiVi, and only when thoi3SatMenh returns a non-empty list.
            val tamSatList = thoi3SatMenh(index)
            if (index == lunarToDay.chiVi) {
                if (tamSatList.isNotEmpty()) {
                    ki += ", giờ ${CHI[index]} Tam Sát kị mệnh tuổi "
                    // Exactly three entries are read, so a non-empty result from thoi3SatMenh must
                    // hold at least three branch indices.
                    for (i in 0 until 3) {
                        ki += " ${CHI[tamSatList[i]]}"
                        ki += (if (i == 2) "." else ", ")
                    }
                }
            }
            // An empty kị map with no Tam Sát note prints as "[]", which is shown as "Bất kị".
            item.ki = if (ki == "[]") {
                "Bất kị"
            } else {
                ki
            }

            arrHour.add(item)
        }

        return arrHour
    }

    companion object {
        /**
         * Twenty-eight flags, one per mansion in TINH28 order; handleTrucTu treats 1 as cát and 0
         * as hung.
         */
        val C_H = arrayListOf(
            0, 0, 1, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 0,
            0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 0, 0
        )
        /**
         * Each xuatHanh table lists all six pairs of hours twelve hours apart, in a different
         * order. gioXuatHanh returns the list object as is, so any change to it would show for
         * every day that selects it.
         */
        val xuatHanh0 = arrayListOf(
            "Mão(5h-7h)\nDậu(17h-19h)",
            "Thìn(7h-9h)\nTuất(19h-21h)",
            "Tị(9h-11h)\nHợi(21h-23h)",
            "Dần(3h-5h)\nThân(15h-17h)",
            "Sửu(1h-3h)\nMùi(13h-15h)",
            "Tý(23h-1h)\nNgọ(11h-13h)"
        )
        val xuatHanh1 = arrayListOf(
            "Dần(3h-5h)\nThân(15h-17h)",
            "Mão(5h-7h)\nDậu(17h-19h)",
            "Thìn(7h-9h)\nTuất(19h-21h)",
            "Sửu(1h-3h)\nMùi(13h-15h)",
            "Tý(23h-1h)\nNgọ(11h-13h)",
            "Tị(9h-11h)\nHợi(21h-23h)"
        )
        val xuatHanh2 = arrayListOf(
            "Sửu(1h-3h)\nMùi(13h-15h)",
            "Dần(3h-5h)\nThân(15h-17h)",
            "Mão(5h-7h)\nDậu(17h-19h)",
            "Tý(23h-1h)\nNgọ(11h-13h)",
            "Tị(9h-11h)\nHợi(21h-23h)",
            "Thìn(7h-9h)\nTuất(19h-21h)"
        )
        val xuatHanh3 = arrayListOf(
            "Tý(23h-1h)\nNgọ(11h-13h)",
            "Sửu(1h-3h)\nMùi(13h-15h)",
            "Dần(3h-5h)\nThân(15h-17h)",
            "Tị(9h-11h)\nHợi(21h-23h)",
            "Thìn(7h-9h)\nTuất(19h-21h)",
            "Mão(5h-7h)\nDậu(17h-19h)"
        )
        val xuatHanh4 = arrayListOf(
            "Tị(9h-11h)\nHợi(21h-23h)",
            "Dần(3h-5h)\nThân(15h-17h)",
            "Sửu(1h-3h)\nMùi(13h-15h)",
            "Thìn(7h-9h)\nTuất(19h-21h)",
            "Mão(5h-7h)\nDậu(17h-19h)",
            "Tý(23h-1h)\nNgọ(11h-13h)"
        )
        val xuatHanh5 = arrayListOf(
            "Thìn(7h-9h)\nTuất(19h-21h)",
            "Sửu(1h-3h)\nMùi(13h-15h)",
            "Dần(3h-5h)\nThân(15h-17h)",
            "Mão(5h-7h)\nDậu(17h-19h)",
            "Tý(23h-1h)\nNgọ(11h-13h)",
            "Tị(9h-11h)\nHợi(21h-23h)"
        )
    }
}
