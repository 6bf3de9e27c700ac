/*
 * Vertical grid layout manager, built with no context, that chooses how smooth scrolling behaves
 * from scrollMode. scrollSpeedDp sets the speed used by the DEFAULT and DPI scrollers. Exceptions
 * thrown while starting a scroll or laying out children are discarded.
 */
package com.welteza.app.uiCore.listCore

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.uiCore.listCore.ScrollMode
class WrappedGridLayoutManager(spanCount: Int) : GridLayoutManager(null, spanCount, VERTICAL, false) {

    var scrollMode: ScrollMode = ScrollMode.DEFAULT
    var scrollSpeedDp = 25f

    class ManagedSmoothScroller(context: Context, val manager: GridLayoutManager, val speedFactor: Float) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // The scroll direction comes from the grid manager passed in.
            return manager.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The result is milliseconds per pixel, so at 480 dpi and a factor of 25 each pixel
            // takes about 0.052 ms, and denser screens cover more pixels in the same time.
            return speedFactor / displayMetrics.densityDpi
        }

        override fun getVerticalSnapPreference(): Int {
            // -1 is SNAP_TO_START, which aligns the target's start edge with the list's start
            // edge.
            return -1
        }
    }

    class DpiSmoothScroller(context: Context, val speedFactor: Float) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Returns the offset that moves the view's center onto the box's center; for a box of
            // 0..1000 and a view of 100..300 that is 500 - 200 = 300.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        /** This returns the milliseconds it takes to scroll one pixel.  */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return speedFactor / displayMetrics.densityDpi
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        if (position == RecyclerView.NO_POSITION) return
        // Any negative position returns without starting a scroll.
        if (position < 0) return
        val scroller = when (scrollMode) {
            ScrollMode.DEFAULT -> ManagedSmoothScroller(recyclerView.context, this, scrollSpeedDp)
            ScrollMode.DPI -> DpiSmoothScroller(recyclerView.context, scrollSpeedDp)
            // PIXEL uses LinearSmoothScroller's own speed and ignores scrollSpeedDp.
            ScrollMode.PIXEL -> LinearSmoothScroller(recyclerView.context)
        }
        // If setting the target or starting the scroll throws, the exception is swallowed and no
        // scroll happens.
        try {
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        } catch (e: Throwable) {
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Layout exceptions are caught and discarded, so the failing pass does not crash the list.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
        }
    }
}
