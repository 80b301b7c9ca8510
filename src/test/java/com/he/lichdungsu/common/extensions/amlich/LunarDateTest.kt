package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.CanChi
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class LunarDateTest {

    private fun day(y: Int, m: Int, d: Int): Calendar = Calendar.getInstance().apply { clear(); set(y, m - 1, d) }

    private fun lunarOf(y: Int, m: Int, d: Int): List<Int> =
        day(y, m, d).getLunarDate().let { listOf(it.day, it.month, it.year, it.lunarLeap) }

    @Test
    fun solarToLunarAndBack() {
        // Tết Canh Tý, and the day before it: 30 of the (full) 12th month of Kỷ Hợi
        assertEquals(listOf(1, 1, 2020, 0), lunarOf(2020, 1, 25))
        assertEquals(listOf(30, 12, 2019, 0), lunarOf(2020, 1, 24))
        assertEquals(true, day(2020, 1, 24).getLunarDate().full)
        // leap 4th month of 2020, leap 2nd month of 2023
        assertEquals(listOf(1, 4, 2020, 1), lunarOf(2020, 5, 23))
        assertEquals(listOf(1, 2, 2023, 1), lunarOf(2023, 3, 22))
        assertEquals(listOf(2, 12, 2025, 0), lunarOf(2026, 1, 20))

        assertArrayEquals(intArrayOf(25, 1, 2020), LunarDate.convertLunar2Solar(1, 1, 2020, 0, 7.0))
        assertArrayEquals(intArrayOf(23, 5, 2020), LunarDate.convertLunar2Solar(1, 4, 2020, 1, 7.0))
        assertArrayEquals(intArrayOf(22, 3, 2023), LunarDate.convertLunar2Solar(1, 2, 2023, 1, 7.0))
        // 2021 has no leap month
        assertArrayEquals(intArrayOf(0, 0, 0), LunarDate.convertLunar2Solar(1, 4, 2021, 1, 7.0))
    }

    @Test
    fun canChiOfDayMonthAndYear() {
        assertEquals("Mậu Ngọ", day(2000, 1, 1).getLunarDate().toCanChiDay())
        val lunar = day(2026, 1, 20).getLunarDate()
        assertEquals("Giáp Ngọ", lunar.toCanChiDay())
        assertEquals("Kỷ Sửu", day(2026, 1, 20).solarToCanChi().toString())
        assertEquals("Ất Tị", lunar.yearLunarToCanChi().toString())
        assertEquals("Canh Tý", day(2020, 1, 25).getLunarDate().yearLunarToCanChi().toString())
        // Nhâm Tý is Tang chá Mộc (24): its hợp are those of every Mộc nạp âm
        assertEquals(24 to "Tang chá Mộc", CanChi("Nhâm", "Tý").napAmVi())
        assertEquals(listOf(3, 22, 26), 24.napAmHop())
    }

    @Test
    fun solarTermStart() {
        // Lập Xuân 2020 began on 4 February, Đông Chí 2020 on 21 December (UTC+7)
        assertEquals(4, TietKhi(2020, 2))
        assertEquals(21, TietKhi(2020, 23))
        assertEquals("Lập Xuân" to 4, day(2020, 2, 4).layTietkhiTheoNgay())
        assertEquals("Đại Hàn", day(2020, 2, 3).layTietkhiTheoNgay().first)
        // the month branch turns to Dần on that day
        assertEquals("Sửu", day(2020, 2, 3).solarToCanChi().chi)
        assertEquals("Dần", day(2020, 2, 4).solarToCanChi().chi)
    }

    @Test
    fun trucAndMansionOfTheDay() {
        val feb = day(2020, 2, 1)
        val truc = feb.TrucKien()
        // 5 Feb 2020 is a Dần day in the Dần month: Kiến; the trực of 3 Feb repeats on 4 Feb (Lập Xuân)
        assertEquals("Kiến", TRUC12[truc[4]])
        assertEquals(TRUC12[truc[2]], TRUC12[truc[3]])
        assertEquals(29, truc.size)
        // mansions keep their weekday: Giác, Đẩu, Khuê, Tỉnh fall on Thursdays (6 Feb 2020)
        assertEquals(true, TINH28[feb.Tinh28Tu()[5]] in listOf("Giác", "Đẩu", "Khuê", "Tỉnh"))
    }
}
