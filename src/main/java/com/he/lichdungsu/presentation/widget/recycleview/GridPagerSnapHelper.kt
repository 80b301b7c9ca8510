package com.he.lichdungsu.presentation.widget.recycleview

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SnapHelper
import android.view.View

/**
 * Snaps a grid page by page, a page being row x column items; a fling moves one page.
 */
class GridPagerSnapHelper : SnapHelper() {
    private var row = 1
    private var column = 1

    fun setRow(row: Int): GridPagerSnapHelper {
        this.row = row
        return this
    }

    fun setColumn(column: Int): GridPagerSnapHelper {
        this.column = column
        return this
    }

    private val pageSize get() = row * column

    /**
     * The distance that brings the first item of targetView's page to the start.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val distance = pageStartOffset(layoutManager, targetView)
        return if (layoutManager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    /**
     * A view of the current page, or of the next one once more than half of the current page is
     * out of view.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val first = firstVisible(layoutManager) ?: return null
        val nextPage = layoutManager.getPosition(first).let { it - it % pageSize + pageSize }
        val pageExtent = extent(layoutManager, first) * pageSize / perLine(layoutManager)
        if (-pageStartOffset(layoutManager, first) * 2 <= pageExtent) return first
        return children(layoutManager).filter { layoutManager.getPosition(it) >= nextPage }
                .minByOrNull { layoutManager.getPosition(it) } ?: first
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val first = firstVisible(layoutManager) ?: return RecyclerView.NO_POSITION
        val pageStart = layoutManager.getPosition(first).let { it - it % pageSize }
        val forward = if (layoutManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0
        val target = if (forward) pageStart + pageSize else pageStart
        return if (target < layoutManager.itemCount) target else pageStart
    }

    private fun children(layoutManager: RecyclerView.LayoutManager) =
            (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }

    private fun firstVisible(layoutManager: RecyclerView.LayoutManager): View? =
            children(layoutManager).minByOrNull { layoutManager.getPosition(it) }

    /** Items on one line across the scroll direction. */
    private fun perLine(layoutManager: RecyclerView.LayoutManager) =
            if (layoutManager.canScrollHorizontally()) row else column

    private fun extent(layoutManager: RecyclerView.LayoutManager, view: View) =
            if (layoutManager.canScrollHorizontally()) view.width else view.height

    /** Where the first item of view's page lies, relative to the start (negative: scrolled past). */
    private fun pageStartOffset(layoutManager: RecyclerView.LayoutManager, view: View): Int {
        val position = layoutManager.getPosition(view)
        val linesInto = position % pageSize / perLine(layoutManager)
        val offset = if (layoutManager.canScrollHorizontally())
            layoutManager.getDecoratedLeft(view) - layoutManager.paddingLeft
        else
            layoutManager.getDecoratedTop(view) - layoutManager.paddingTop
        return offset - linesInto * extent(layoutManager, view)
    }
}
