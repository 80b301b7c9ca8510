/*
 * Accepts a key when its mapped count is missing or nonzero; rejects stored zeros.
 */
package com.he.lichdungsu.presentation.presenter.home

internal class CatHungHourCountFilter(
    private val result: Map<String, Int>
) : (String) -> Boolean {

    override fun invoke(key: String): Boolean {
        val count = result[key]
        return count == null || count != 0
    }
}
