package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar
import java.util.Calendar
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.sin

/**
 * Vietnamese lunar calendar: new moons and sun longitudes (Meeus' series), months counted from the
 * month holding the winter solstice (month 11), leap month = the first month with no major term.
 */
object LunarDate {
    private const val DR = PI / 180

    fun jdFromDate(dd: Int, mm: Int, yy: Int): Int {
        val a = (14 - mm) / 12
        val y = yy + 4800 - a
        val m = mm + 12 * a - 3
        return dd + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045
    }

    /** [day, month (1..12), year] of a Julian day number. */
    fun jdToDate(jd: Int): IntArray {
        val a = jd + 32044
        val b = (4 * a + 3) / 146097
        val c = a - b * 146097 / 4
        val d = (4 * c + 3) / 1461
        val e = c - 1461 * d / 4
        val m = (5 * e + 2) / 153
        return intArrayOf(e - (153 * m + 2) / 5 + 1, m + 3 - 12 * (m / 10), b * 100 + d - 4800 + m / 10)
    }

    /** Julian date (UT) of the k-th new moon after 1 January 1900. */
    private fun newMoon(k: Int): Double {
        val t = k / 1236.85
        val t2 = t * t
        val t3 = t2 * t
        var jd1 = 2415020.75933 + 29.53058868 * k + 0.0001178 * t2 - 0.000000155 * t3
        jd1 += 0.00033 * sin((166.56 + 132.87 * t - 0.009173 * t2) * DR)
        val m = 359.2242 + 29.10535608 * k - 0.0000333 * t2 - 0.00000347 * t3
        val mpr = 306.0253 + 385.81691806 * k + 0.0107306 * t2 + 0.00001236 * t3
        val f = 21.2964 + 390.67050646 * k - 0.0016528 * t2 - 0.00000239 * t3
        var c1 = (0.1734 - 0.000393 * t) * sin(m * DR) + 0.0021 * sin(2 * DR * m)
        c1 = c1 - 0.4068 * sin(mpr * DR) + 0.0161 * sin(DR * 2 * mpr)
        c1 -= 0.0004 * sin(DR * 3 * mpr)
        c1 = c1 + 0.0104 * sin(DR * 2 * f) - 0.0051 * sin(DR * (m + mpr))
        c1 = c1 - 0.0074 * sin(DR * (m - mpr)) + 0.0004 * sin(DR * (2 * f + m))
        c1 = c1 - 0.0004 * sin(DR * (2 * f - m)) - 0.0006 * sin(DR * (2 * f + mpr))
        c1 = c1 + 0.0010 * sin(DR * (2 * f - mpr)) + 0.0005 * sin(DR * (2 * mpr + m))
        val deltaT = if (t < -11) {
            0.001 + 0.000839 * t + 0.0002261 * t2 - 0.00000845 * t3 - 0.000000081 * t * t3
        } else {
            -0.000278 + 0.000265 * t + 0.000262 * t2
        }
        return jd1 + c1 - deltaT
    }

    /** Sun longitude in degrees (0..360) at Julian date jd; apparent adds aberration and nutation. */
    fun sunLongitude(jd: Double, apparent: Boolean = false): Double {
        val t = (jd - 2451545.0) / 36525
        val t2 = t * t
        val m = 357.52910 + 35999.05030 * t - 0.0001559 * t2 - 0.00000048 * t * t2
        val l0 = 280.46645 + 36000.76983 * t + 0.0003032 * t2
        var dl = (1.914600 - 0.004817 * t - 0.000014 * t2) * sin(DR * m)
        dl += (0.019993 - 0.000101 * t) * sin(DR * 2 * m) + 0.000290 * sin(DR * 3 * m)
        var l = l0 + dl
        if (apparent) l += -0.00569 - 0.00478 * sin(DR * (125.04 - 1934.136 * t))
        return l - 360 * floor(l / 360)
    }

    private fun newMoonDay(k: Int, tz: Double) = floor(newMoon(k) + 0.5 + tz / 24).toInt()

    /** Sector 0..11 (30° each) of the sun at the start of the day. */
    private fun sunSector(dayNumber: Int, tz: Double) = (sunLongitude(dayNumber - 0.5 - tz / 24) / 30).toInt()

    /** Day number of the start of lunar month 11 (the one holding the winter solstice) of year yy. */
    private fun lunarMonth11(yy: Int, tz: Double): Int {
        val off = jdFromDate(31, 12, yy) - 2415021
        val k = floor(off / 29.530588853).toInt()
        val nm = newMoonDay(k, tz)
        return if (sunSector(nm, tz) >= 9) newMoonDay(k - 1, tz) else nm
    }

    /** Months after month 11 (a11) until the first one with no major term: the leap month. */
    private fun leapMonthOffset(a11: Int, tz: Double): Int {
        val k = floor((a11 - 2415021.076998695) / 29.530588853 + 0.5).toInt()
        var i = 1
        var arc = sunSector(newMoonDay(k + i, tz), tz)
        var last: Int
        do {
            last = arc
            i++
            arc = sunSector(newMoonDay(k + i, tz), tz)
        } while (arc != last && i < 14)
        return i - 1
    }

    /** Solar date to LunarCustom, plus the day numbers of this lunar month's start and next start. */
    fun convertSolar2Lunar(dd: Int, mm: Int, yy: Int, tz: Double): Triple<LunarCustom, Int, Int> {
        val dayNumber = jdFromDate(dd, mm, yy)
        val k = floor((dayNumber - 2415021.076998695) / 29.530588853).toInt()
        var monthStart = newMoonDay(k + 1, tz)
        var nextStart = newMoonDay(k + 2, tz)
        if (monthStart > dayNumber) {
            nextStart = monthStart
            monthStart = newMoonDay(k, tz)
        }
        var a11 = lunarMonth11(yy, tz)
        var b11 = a11
        var lunarYear: Int
        if (a11 >= monthStart) {
            lunarYear = yy
            a11 = lunarMonth11(yy - 1, tz)
        } else {
            lunarYear = yy + 1
            b11 = lunarMonth11(yy + 1, tz)
        }
        val diff = (monthStart - a11) / 29
        var leap = false
        var lunarMonth = diff + 11
        if (b11 - a11 > 365) {
            val leapDiff = leapMonthOffset(a11, tz)
            if (diff >= leapDiff) {
                lunarMonth = diff + 10
                leap = diff == leapDiff
            }
        }
        if (lunarMonth > 12) lunarMonth -= 12
        if (lunarMonth >= 11 && diff < 4) lunarYear -= 1
        val lunar = LunarCustom().apply {
            lunarDay = dayNumber - monthStart + 1
            this.lunarMonth = lunarMonth
            this.lunarYear = lunarYear
            isleap = leap
        }
        return Triple(lunar, monthStart, nextStart)
    }

    /** Lunar date to [day, month (1..12), year]; [0, 0, 0] when the leap flag does not fit the year. */
    fun convertLunar2Solar(lunarDay: Int?, lunarMonth: Int?, lunarYear: Int?, lunarLeap: Int?, timeZone: Double): IntArray {
        if (lunarDay == null || lunarMonth == null || lunarYear == null) return intArrayOf(0, 0, 0)
        val a11: Int
        val b11: Int
        if (lunarMonth < 11) {
            a11 = lunarMonth11(lunarYear - 1, timeZone)
            b11 = lunarMonth11(lunarYear, timeZone)
        } else {
            a11 = lunarMonth11(lunarYear, timeZone)
            b11 = lunarMonth11(lunarYear + 1, timeZone)
        }
        val k = floor(0.5 + (a11 - 2415021.076998695) / 29.530588853).toInt()
        var off = lunarMonth - 11
        if (off < 0) off += 12
        val isLeap = lunarLeap != null && lunarLeap != 0
        if (b11 - a11 > 365) {
            val leapOff = leapMonthOffset(a11, timeZone)
            var leapMonth = leapOff - 2
            if (leapMonth < 0) leapMonth += 12
            if (isLeap && lunarMonth != leapMonth) return intArrayOf(0, 0, 0)
            if (isLeap || off >= leapOff) off += 1
        } else if (isLeap) {
            return intArrayOf(0, 0, 0)
        }
        return jdToDate(newMoonDay(k + off, timeZone) + lunarDay - 1)
    }
}

private const val TIME_ZONE = 7.0

fun Calendar.getLunarDate(): Lunar {
    val (lunar, start, next) = LunarDate.convertSolar2Lunar(get(Calendar.DATE), get(Calendar.MONTH) + 1, get(Calendar.YEAR), TIME_ZONE)
    val jd = LunarDate.jdFromDate(get(Calendar.DATE), get(Calendar.MONTH) + 1, get(Calendar.YEAR))
    return Lunar(lunar.lunarDay, lunar.lunarMonth, lunar.lunarYear, jd - 2415011, next - start == 30,
        if (lunar.isleap) 1 else 0, khoiTiet())
}

/** Stem and branch of day number n (see Lunar.dd); the very elements of CAN and CHI. */
fun ThienCan(n: Int): String = CAN[Math.floorMod(n, 10)]

fun DiaChi(n: Int): String = CHI[Math.floorMod(n, 12)]

/**
 * Day of month (UTC+7) on which solar term [index] of [year] begins; index 0 is Tiểu Hàn, so term
 * k falls in month k / 2 + 1, when the sun reaches (285 + 15k) mod 360 degrees.
 */
fun TietKhi(year: Int, index: Int): Int {
    val target = (285 + 15 * index) % 360.0
    val first = LunarDate.jdFromDate(1, index / 2 + 1, year)
    for (d in 1..31) {
        // the sun's place at the end of day d, measured from the target, in -180..180
        val end = LunarDate.sunLongitude(first + d - 0.5 - TIME_ZONE / 24, true) - target
        if ((end + 540) % 360 - 180 >= 0) return d
    }
    return 31
}

/**
 * The solar term in effect on this date (names as TIET spells them) and the day of this month on
 * which the current (or, before the month's first term, the next) term starts.
 */
fun Calendar.layTietkhiTheoNgay(): Pair<String, Int> {
    val m0 = get(Calendar.MONTH)
    val day = get(Calendar.DATE)
    val d1 = TietKhi(get(Calendar.YEAR), m0 * 2)
    val d2 = TietKhi(get(Calendar.YEAR), m0 * 2 + 1)
    return when {
        day >= d2 -> TIET[m0 * 2 + 1] to d2
        day >= d1 -> TIET[m0 * 2] to d1
        else -> TIET[(m0 * 2 + 23) % 24] to d1
    }
}

/** Khí period 1..12: 1 from Vũ Thủy, 2 from Xuân Phân ... 11 from Đông Chí, 12 from Đại Hàn. */
fun Calendar.khiHau(): Int {
    val m0 = get(Calendar.MONTH)
    val before = if (get(Calendar.DATE) < TietKhi(get(Calendar.YEAR), m0 * 2 + 1)) 1 else 0
    return (m0 - before + 11) % 12 + 1
}

/** Branch index (0 = Tý) of the tiết month of this date. */
fun Calendar.layTiet(): Int = solarToCanChi().chiIndex

/** Stem of hour [hourIndex] (0 = Tý) on a day whose stem is canDay; null for an unknown stem. */
fun ThoiCan(canDay: String, hourIndex: Int): String? {
    val i = CAN.indexOf(canDay)
    return if (i < 0) null else CAN[(2 * (i % 5) + hourIndex) % 10]
}

/** Stem index (0 = Giáp) and branch index (0 = Tý) of a lunar year. */
fun TueCanVi(year: Int): Int = (year + 6) % 10

@JvmName("tueCanViOfYear")
fun Int.TueCanVi(): Int = TueCanVi(this)

fun TueChiVi(year: Int): Int = (year + 8) % 12

/** TRUC12 index of each day of this solar month: day branch minus tiết-month branch. */
fun Calendar.TrucKien(): List<Int> {
    val m0 = get(Calendar.MONTH)
    val t = khoiTiet()
    val first = LunarDate.jdFromDate(1, m0 + 1, get(Calendar.YEAR))
    return (1..getActualMaximum(Calendar.DAY_OF_MONTH)).map { d ->
        val monthChi = (m0 + if (d >= t) 1 else 0) % 12
        Math.floorMod(first + d - 1 + 1 - monthChi, 12)
    }
}

/** TINH28 index (0 = Hư) of each day of this solar month. */
fun Calendar.Tinh28Tu(): List<Int> {
    val first = LunarDate.jdFromDate(1, get(Calendar.MONTH) + 1, get(Calendar.YEAR))
    return (1..getActualMaximum(Calendar.DAY_OF_MONTH)).map { d -> (first + d - 1 + 1) % 28 }
}
