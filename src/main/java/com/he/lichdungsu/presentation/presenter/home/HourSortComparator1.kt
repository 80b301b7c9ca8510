/*
 * Compares strings by natural lexicographic order, delegating to compareValues.
 */
package com.he.lichdungsu.presentation.presenter.home

import java.util.Comparator

class HourSortComparator1 : Comparator<String> {

    override fun compare(o1: String, o2: String): Int = compareValues(o1, o2)
}
