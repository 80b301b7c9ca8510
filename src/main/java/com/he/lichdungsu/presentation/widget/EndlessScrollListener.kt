/*
 * Scroll listener that turns forward scrolls at the end of the list into load-more requests and
 * passes raw scroll-state changes straight to the subclass.
 */
package com.he.lichdungsu.presentation.widget

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * Calls onLoadMore when a forward scroll brings the last item fully into view.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    abstract fun onLoadMore()

    abstract fun onStateChanged(newState: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only rightward or downward moves count, so scrolling back from the end never asks again;
        // each forward scroll event while the last item stays fully visible calls onLoadMore
        // again.
        if ((dx > 0 || dy > 0) &&
                layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
            onLoadMore()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        onStateChanged(newState)
    }
}
