/*
 * ViewPager that, while paging is disabled, neither consumes nor intercepts touches, so drags
 * cannot move it between pages.
 */
package com.he.lichdungsu.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A ViewPager whose swiping can be turned off; pages still change through setCurrentItem.
 */
class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Starts enabled; only setPagingEnable changes it.
     */
    private var pagingEnable = true

    fun setPagingEnable(enable: Boolean) {
        pagingEnable = enable
    }

    /**
     * pagingEnable is tested first, so while it is false super never sees the event.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = pagingEnable && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = pagingEnable && super.onInterceptTouchEvent(ev)
}
