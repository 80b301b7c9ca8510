/*
 * Sorts strings ascending by String.compareTo, so uppercase letters precede lowercase.
 */
package com.he.lichdungsu.presentation.presenter.home

import java.util.Comparator

class CatHungSortComparator2 : Comparator<String> {

    override fun compare(o1: String, o2: String): Int = compareValues(o1, o2)
}
