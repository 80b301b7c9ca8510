/*
 * GridLayoutManager with a switch that blocks vertical scrolling, leaving horizontal scrolling to
 * the superclass.
 */
package com.he.lichdungsu.common.extensions

import android.content.Context
import android.support.v7.widget.GridLayoutManager

/**
 * A GridLayoutManager whose vertical scrolling can be turned off.
 */
class CustomGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    /**
     * Starts true; even when true, vertical scrolling still needs the superclass to allow it.
     */
    private var isScrollEnabled = true

    fun setScrollEnabled(flag: Boolean) {
        isScrollEnabled = flag
    }

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
}
