/*
 * Turns the app bar's raw offset callbacks into three states and tells the subclass only when the
 * state differs from the last one it saw.
 */
package com.he.lichdungsu.presentation.widget

import android.support.design.widget.AppBarLayout

/**
 * Reports only changes between expanded, collapsed and in between (IDLE).
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State { EXPANDED, COLLAPSED, IDLE }

    /**
     * Starts at IDLE, so a first offset that lands in between is not reported, while a first
     * EXPANDED or COLLAPSED is.
     */
    private var currentState = State.IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // The offset goes negative as the bar collapses; with a range of 300, -300 gives
            // COLLAPSED and -120 gives IDLE.
            Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }
}
