package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar
import java.util.Calendar

/* ====== HÀM TỔNG QUÁT ====== */
  // Trả về 1 nếu ngày tốt, 2 nếu ngày xấu, 0 nếu không thuộc nhóm nào
  fun Lunar?.isGoodOrBadDay(): Int {
    // Each month pair shares one table, so month 1 and month 7 give the same result. A month
    // outside 1..12 falls through both checks and returns 0.
    if (this == null) return 0

    val chi = this.chi
    when (month) {
      1, 7 -> if (chi in listOf(
          "Tý",
          "Sửu",
          "Tị",
          "Mùi"
        )
      ) return 1

      2, 8 -> if (chi in listOf(
          "Dần",
          "Mão",
          "Mùi",
          "Dậu"
        )
      ) return 1

      3, 9 -> if (chi in listOf("Thìn", "Tị", "Dậu", "Hợi")) return 1
      4, 10 -> if (chi in listOf(
          "Ngọ",
          "Mùi",
          "Hợi",
          "Sửu"
        )
      ) return 1

      5, 11 -> if (chi in listOf(
          "Thân",
          "Dậu",
          "Sửu",
          "Mão"
        )
      ) return 1

      6, 12 -> if (chi in listOf(
          "Tuất",
          "Hợi",
          "Mão",
          "Tị"
        )
      ) return 1

      else -> {}
    }
    // This runs only when the good list did not match, so a chi placed in both lists for a month
    // would count as good (1).
    when (month) {
      1, 7 -> if (chi in listOf(
          "Ngọ",
          "Mão",
          "Hợi",
          "Dậu"
        )
      ) return 2

      2, 8 -> if (chi in listOf(
          "Thân",
          "Tị",
          "Sửu",
          "Hợi"
        )
      ) return 2

      3, 9 -> if (chi in listOf(
          "Tuất",
          "Mùi",
          "Mão",
          "Sửu"
        )
      ) return 2

      4, 10 -> if (chi in listOf(
          "Tý",
          "Dậu",
          "Tị",
          "Mão"
        )
      ) return 2

      5, 11 -> if (chi in listOf(
          "Dần",
          "Hợi",
          "Mùi",
          "Tị"
        )
      ) return 2

      6, 12 -> if (chi in listOf(
          "Thìn",
          "Sửu",
          "Dậu",
          "Mùi"
        )
      ) return 2

      else -> {}
    }
    return 0
  }

  fun Lunar?.isGoodTime(chiHour: String): Boolean {
    // A null day, or a chi outside the six pairs below, never gives a good hour.
    if (this == null) return false
    val chi = this.chi
    return when (chi) {
      "Dần", "Thân" -> chiHour in listOf("Thìn", "Tị", "Dậu", "Hợi")
      "Tý", "Ngọ" -> chiHour in listOf("Tý", "Sửu", "Tị", "Mùi")
      "Tị", "Hợi" -> chiHour in listOf(
        "Tuất",
        "Hợi",
        "Mão",
        "Tị"
      )

      "Mão", "Dậu" -> chiHour in listOf(
        "Ngọ",
        "Mùi",
        "Hợi",
        "Sửu"
      )

      "Mùi", "Sửu" -> chiHour in listOf(
        "Dần",
        "Mão",
        "Mùi",
        "Dậu"
      )

      "Thìn", "Tuất" -> chiHour in listOf(
        "Thân",
        "Dậu",
        "Sửu",
        "Mão"
      )

      else -> false
    }
  }

/* ====== HÀM XÁC ĐỊNH CAN CHI THỜI GIỜ ====== */
  fun Calendar.getCanChiHour(canDay: String): Pair<String, String> {
    val hour = get(Calendar.HOUR_OF_DAY)
    val minute = get(Calendar.MINUTE)
    val totalMinutes = hour * 60 + minute

    // Two-hour blocks start at 23:00, so 23:00–00:59 is index 0. For example, 13:30 is 810
    // minutes, which gives index 7.
    val chiVi = when {
      totalMinutes < 60 -> 0
      totalMinutes < 180 -> 1
      totalMinutes < 300 -> 2
      totalMinutes < 420 -> 3
      totalMinutes < 540 -> 4
      totalMinutes < 660 -> 5
      totalMinutes < 780 -> 6
      totalMinutes < 900 -> 7
      totalMinutes < 1020 -> 8
      totalMinutes < 1140 -> 9
      totalMinutes < 1260 -> 10
      totalMinutes < 1380 -> 11
      else -> 0
    }

    // Uses the same block edges as chiVi, so 23 and 0 both map to 0. Minutes never change either
    // index.
    val thoiCan = when (get(Calendar.HOUR_OF_DAY)) {
      in 1..2 -> 1
      in 3..4 -> 2
      in 5..6 -> 3
      in 7..8 -> 4
      in 9..10 -> 5
      in 11..12 -> 6
      in 13..14 -> 7
      in 15..16 -> 8
      in 17..18 -> 9
      in 19..20 -> 10
      in 21..22 -> 11
      else -> 0
    }

    // !! throws if ThoiCan returns null for this canDay and index.
    val can = ThoiCan(canDay, thoiCan)!!
    val chi = CHI[chiVi]

    return Pair(can, chi)
  }
