package com.welteza.app.uiCore.listCore.sticky

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sticky.StickyGridRestoreListener

/**
 * The grid sibling of StickyLinearLayoutManager: sticky rows span the whole width and the header
 * of the current section stays drawn at the top.
 */
class StickyGridLayoutManager<out T : RecyclerView.Adapter<*>>(
    context: Context?,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    private val headerDecoration = StickyHeaderDecoration()
    private var recyclerView: RecyclerView? = null

    var pendingPosition = RecyclerView.NO_POSITION
    var pendingOffset = Int.MIN_VALUE

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val host = recyclerView?.adapter as? StickyHost ?: return 1
                return if (host.isStickyHeader(position)) this@StickyGridLayoutManager.spanCount else 1
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        view.addItemDecoration(headerDecoration)
        restorePendingScroll(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeItemDecoration(headerDecoration)
        headerDecoration.release()
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        val view = recyclerView
        if (childCount == 0 && view != null && position != RecyclerView.NO_POSITION) {
            pendingPosition = position
            pendingOffset = offset
            restorePendingScroll(view)
        }
        super.scrollToPositionWithOffset(position, offset)
    }

    private fun restorePendingScroll(view: RecyclerView) {
        if (pendingPosition == RecyclerView.NO_POSITION) return
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(StickyGridRestoreListener(observer, this))
    }
}

/** A vertical sticky grid of spanCount columns. */
fun StickyGridLayoutManager(context: Context?, spanCount: Int): StickyGridLayoutManager<Nothing> =
    StickyGridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
