package com.welteza.app.uiCore.listCore

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * The linear sibling of WrappedGridLayoutManager: smooth scrolls follow scrollMode and
 * scrollSpeedDp, and a layout pass that throws (a list changed under it) is dropped instead of
 * crashing. With maxItemsToScroll > 0, a smooth scroll to a far row first jumps to within that
 * many rows of it.
 */
class WrappedLinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    private val maxItemsToScroll: Int = 0,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * The one-number calls (results' sports strip, the banners, the quick actions, the unfinished
     * transactions, the bonus balances: 4; the update screen's list: 6) give the mask of the
     * arguments that (context, orientation, reverseLayout) leaves to its defaults: 4 leaves out
     * only reverseLayout, so those lists give their orientation, horizontal; 6 leaves out the
     * orientation too, vertical.
     */
    constructor(defaults: Int) : this(null, if (defaults and 2 == 0) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL)

    constructor(orientation: Int, reverseLayout: Boolean) : this(null, orientation, reverseLayout)

    var scrollMode: ScrollMode = ScrollMode.DEFAULT
    var scrollSpeedDp = 25f

    /** The same speed factor as scrollSpeedDp. */
    var scrollSpeed: Float
        get() = scrollSpeedDp
        set(value) {
            scrollSpeedDp = value
        }

    /** When set (> 0), the next smooth scrolls take this many milliseconds per inch. */
    var millisecondsPerInch = 0f

    private inner class StartSmoothScroller(context: Context, private val centred: Boolean) : LinearSmoothScroller(context) {

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
            this@WrappedLinearLayoutManager.computeScrollVectorForPosition(targetPosition)

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
            if (centred) boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
            else boxStart - viewStart

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            if (millisecondsPerInch > 0f) millisecondsPerInch / displayMetrics.densityDpi
            else scrollSpeedDp / displayMetrics.densityDpi
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        if (position < 0) return
        val scroller = when (scrollMode) {
            ScrollMode.DEFAULT -> StartSmoothScroller(recyclerView.context, centred = false)
            ScrollMode.DPI -> StartSmoothScroller(recyclerView.context, centred = true)
            ScrollMode.PIXEL -> LinearSmoothScroller(recyclerView.context)
        }
        try {
            if (maxItemsToScroll > 0) {
                val first = findFirstVisibleItemPosition()
                if (first != RecyclerView.NO_POSITION && Math.abs(position - first) > maxItemsToScroll) {
                    scrollToPosition(if (position > first) position - maxItemsToScroll else position + maxItemsToScroll)
                }
            }
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        } catch (e: Throwable) {
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
        }
    }
}
