package com.he.lichdungsu.common.extensions.amlich

import com.he.lichdungsu.domain.model.Lunar

/**
 * Returns 1 when this day's can/chi pair appears in the list for month t, otherwise 0. Only t from
 * 1 to 12 has a list; any other t, including 0 or negative values, matches no branch and returns
 * 0. For example, with t = 1 a day holding CAN[7] and CHI[1] returns 1, but the same day with t =
 * 2 returns 0, because month 2 lists no CAN[7] pair.
 */
fun Lunar.batTuong(t: Int): Int {
    // Only the fields can and chi are read, so two Lunar values with the same pair always give the
    // same result for a given t.
    val am = this
    // cat nhat thang gieng
    if (t == 1) {
        // The === operator compares identity, not value. can and chi must be the very objects held
        // in CAN and CHI; an equal value created some other way will not match, and the day falls
        // through to 0.
        if (am.can === CAN[7] && am.chi === CHI[11] ||
            am.can === CAN[7] && am.chi === CHI[1] ||
            am.can === CAN[7] && am.chi === CHI[2] ||
            am.can === CAN[6] && am.chi === CHI[0] ||
            am.can === CAN[6] && am.chi === CHI[2] ||
            am.can === CAN[5] && am.chi === CHI[11] ||
            am.can === CAN[5] && am.chi === CHI[1] ||
            am.can === CAN[5] && am.chi === CHI[3] ||
            am.can === CAN[3] && am.chi === CHI[11] ||
            am.can === CAN[3] && am.chi === CHI[1] ||
            am.can === CAN[3] && am.chi === CHI[3] ||
            am.can === CAN[2] && am.chi === CHI[0] ||
            am.can === CAN[2] && am.chi === CHI[2]
        ) return 1
    }
    // cat nhat thang 2
    if (t == 2) {
        // && binds tighter than ||, so each line is one complete can/chi pair. Pairs can be
        // reordered, added or removed without parentheses, and their order within a month does not
        // change the result.
        if (am.can === CAN[6] && am.chi === CHI[10] ||
            am.can === CAN[6] && am.chi === CHI[0] ||
            am.can === CAN[6] && am.chi === CHI[2] ||
            am.can === CAN[5] && am.chi === CHI[11] ||
            am.can === CAN[5] && am.chi === CHI[1] ||
            am.can === CAN[3] && am.chi === CHI[11] ||
            am.can === CAN[3] && am.chi === CHI[1] ||
            am.can === CAN[2] && am.chi === CHI[10] ||
            am.can === CAN[2] && am.chi === CHI[0] ||
            am.can === CAN[2] && am.chi === CHI[2] ||
            am.can === CAN[1] && am.chi === CHI[11] ||
            am.can === CAN[1] && am.chi === CHI[1]
        ) return 1
    }
    // cat nhat thang 3
    if (t == 3) {
        // Each month's list holds 12 or 13 pairs. A pair listed under another month does not count
        // here, since only the branch whose number equals t is checked.
        if (am.can === CAN[5] && am.chi === CHI[9] ||
            am.can === CAN[5] && am.chi === CHI[11] ||
            am.can === CAN[5] && am.chi === CHI[1] ||
            am.can === CAN[3] && am.chi === CHI[9] ||
            am.can === CAN[3] && am.chi === CHI[11] ||
            am.can === CAN[3] && am.chi === CHI[1] ||
            am.can === CAN[2] && am.chi === CHI[10] ||
            am.can === CAN[2] && am.chi === CHI[0] ||
            am.can === CAN[1] && am.chi === CHI[9] ||
            am.can === CAN[1] && am.chi === CHI[11] ||
            am.can === CAN[1] && am.chi === CHI[1] ||
            am.can === CAN[0] && am.chi === CHI[10] ||
            am.can === CAN[0] && am.chi === CHI[0]
        ) return 1
    }
    // cat nhat thang 4
    if (t == 4) {
        if (am.can === CAN[3] && am.chi === CHI[9] ||
            am.can === CAN[3] && am.chi === CHI[11] ||
            am.can === CAN[2] && am.chi === CHI[8] ||
            am.can === CAN[2] && am.chi === CHI[10] ||
            am.can === CAN[2] && am.chi === CHI[0] ||
            am.can === CAN[1] && am.chi === CHI[9] ||
            am.can === CAN[1] && am.chi === CHI[11] ||
            am.can === CAN[0] && am.chi === CHI[8] ||
            am.can === CAN[0] && am.chi === CHI[10] ||
            am.can === CAN[0] && am.chi === CHI[0] ||
            am.can === CAN[4] && am.chi === CHI[8] ||
            am.can === CAN[4] && am.chi === CHI[10] ||
            am.can === CAN[4] && am.chi === CHI[0]
        ) return 1
    }
    // cat nhat thang 5
    if (t == 5) {
        if (am.can === CAN[2] && am.chi === CHI[8] ||
            am.can === CAN[2] && am.chi === CHI[10] ||
            am.can === CAN[1] && am.chi === CHI[7] ||
            am.can === CAN[1] && am.chi === CHI[9] ||
            am.can === CAN[1] && am.chi === CHI[11] ||
            am.can === CAN[0] && am.chi === CHI[8] ||
            am.can === CAN[0] && am.chi === CHI[10] ||
            am.can === CAN[4] && am.chi === CHI[8] ||
            am.can === CAN[4] && am.chi === CHI[10] ||
            am.can === CAN[4] && am.chi === CHI[0] ||
            am.can === CAN[9] && am.chi === CHI[7] ||
            am.can === CAN[9] && am.chi === CHI[9] ||
            am.can === CAN[9] && am.chi === CHI[11]
        ) return 1
    }
    // cat nhat thang 6
    if (t == 6) {
        if (am.can === CAN[1] && am.chi === CHI[7] ||
            am.can === CAN[1] && am.chi === CHI[9] ||
            am.can === CAN[0] && am.chi === CHI[6] ||
            am.can === CAN[0] && am.chi === CHI[8] ||
            am.can === CAN[0] && am.chi === CHI[10] ||
            am.can === CAN[4] && am.chi === CHI[6] ||
            am.can === CAN[4] && am.chi === CHI[8] ||
            am.can === CAN[4] && am.chi === CHI[10] ||
            am.can === CAN[9] && am.chi === CHI[7] ||
            am.can === CAN[9] && am.chi === CHI[9] ||
            am.can === CAN[8] && am.chi === CHI[6] ||
            am.can === CAN[8] && am.chi === CHI[8] ||
            am.can === CAN[8] && am.chi === CHI[10]
        ) return 1
    }
    // cat nhat thang 7
    if (t == 7) {
        if (am.can === CAN[1] && am.chi === CHI[5] ||
            am.can === CAN[1] && am.chi === CHI[7] ||
            am.can === CAN[1] && am.chi === CHI[9] ||
            am.can === CAN[0] && am.chi === CHI[6] ||
            am.can === CAN[0] && am.chi === CHI[8] ||
            am.can === CAN[4] && am.chi === CHI[6] ||
            am.can === CAN[4] && am.chi === CHI[8] ||
            am.can === CAN[9] && am.chi === CHI[5] ||
            am.can === CAN[9] && am.chi === CHI[7] ||
            am.can === CAN[9] && am.chi === CHI[9] ||
            am.can === CAN[8] && am.chi === CHI[6] ||
            am.can === CAN[8] && am.chi === CHI[8]
        ) return 1
    }
    // cat nhat thang 8
    if (t == 8) {
        if (am.can === CAN[0] && am.chi === CHI[4] ||
            am.can === CAN[0] && am.chi === CHI[6] ||
            am.can === CAN[0] && am.chi === CHI[8] ||
            am.can === CAN[4] && am.chi === CHI[4] ||
            am.can === CAN[4] && am.chi === CHI[6] ||
            am.can === CAN[4] && am.chi === CHI[8] ||
            am.can === CAN[9] && am.chi === CHI[5] ||
            am.can === CAN[9] && am.chi === CHI[7] ||
            am.can === CAN[8] && am.chi === CHI[4] ||
            am.can === CAN[8] && am.chi === CHI[6] ||
            am.can === CAN[8] && am.chi === CHI[8] ||
            am.can === CAN[7] && am.chi === CHI[5] ||
            am.can === CAN[7] && am.chi === CHI[7]
        ) return 1
    }
    // cat nhat thang 9
    if (t == 9) {
        if (am.can === CAN[4] && am.chi === CHI[4] ||
            am.can === CAN[4] && am.chi === CHI[6] ||
            am.can === CAN[9] && am.chi === CHI[3] ||
            am.can === CAN[9] && am.chi === CHI[5] ||
            am.can === CAN[9] && am.chi === CHI[7] ||
            am.can === CAN[8] && am.chi === CHI[4] ||
            am.can === CAN[8] && am.chi === CHI[6] ||
            am.can === CAN[7] && am.chi === CHI[3] ||
            am.can === CAN[7] && am.chi === CHI[5] ||
            am.can === CAN[7] && am.chi === CHI[7] ||
            am.can === CAN[6] && am.chi === CHI[4] ||
            am.can === CAN[6] && am.chi === CHI[6]
        ) return 1
    }
    // cat nhat thang 10
    if (t == 10) {
        if (am.can === CAN[9] && am.chi === CHI[3] ||
            am.can === CAN[9] && am.chi === CHI[5] ||
            am.can === CAN[8] && am.chi === CHI[2] ||
            am.can === CAN[8] && am.chi === CHI[4] ||
            am.can === CAN[8] && am.chi === CHI[6] ||
            am.can === CAN[7] && am.chi === CHI[3] ||
            am.can === CAN[7] && am.chi === CHI[5] ||
            am.can === CAN[6] && am.chi === CHI[2] ||
            am.can === CAN[6] && am.chi === CHI[4] ||
            am.can === CAN[6] && am.chi === CHI[6] ||
            am.can === CAN[5] && am.chi === CHI[3] ||
            am.can === CAN[5] && am.chi === CHI[5]
        ) return 1
    }
    // cat nhat thang 11
    if (t == 11) {
        if (am.can === CAN[8] && am.chi === CHI[2] ||
            am.can === CAN[8] && am.chi === CHI[4] ||
            am.can === CAN[7] && am.chi === CHI[1] ||
            am.can === CAN[7] && am.chi === CHI[3] ||
            am.can === CAN[7] && am.chi === CHI[5] ||
            am.can === CAN[6] && am.chi === CHI[2] ||
            am.can === CAN[6] && am.chi === CHI[4] ||
            am.can === CAN[5] && am.chi === CHI[1] ||
            am.can === CAN[5] && am.chi === CHI[3] ||
            am.can === CAN[5] && am.chi === CHI[5] ||
            am.can === CAN[3] && am.chi === CHI[1] ||
            am.can === CAN[3] && am.chi === CHI[3] ||
            am.can === CAN[3] && am.chi === CHI[5]
        ) return 1
    }
    // cat nhat thang 12
    if (t == 12) {
        // A match returns at once, so at most one branch ever decides the result.
        if (am.can === CAN[7] && am.chi === CHI[1] ||
            am.can === CAN[7] && am.chi === CHI[3] ||
            am.can === CAN[6] && am.chi === CHI[0] ||
            am.can === CAN[6] && am.chi === CHI[2] ||
            am.can === CAN[6] && am.chi === CHI[4] ||
            am.can === CAN[5] && am.chi === CHI[1] ||
            am.can === CAN[5] && am.chi === CHI[3] ||
            am.can === CAN[3] && am.chi === CHI[1] ||
            am.can === CAN[3] && am.chi === CHI[3] ||
            am.can === CAN[2] && am.chi === CHI[0] ||
            am.can === CAN[2] && am.chi === CHI[2] ||
            am.can === CAN[2] && am.chi === CHI[4]
        ) return 1
    }
    // Reached when t is outside 1 to 12, or when the pair is not in that month's list.
    return 0
}
