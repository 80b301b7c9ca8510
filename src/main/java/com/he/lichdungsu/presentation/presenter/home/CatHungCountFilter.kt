/*
 * Keeps a key unless the map holds zero for it; absent keys pass.
 */
package com.he.lichdungsu.presentation.presenter.home

internal class CatHungCountFilter(
    private val result: Map<String, Int>
) : (String) -> Boolean {

    override fun invoke(key: String): Boolean {
        val count = result[key]
        return count == null || count != 0
    }
}
