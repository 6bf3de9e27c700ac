package com.welteza.app.uiCore.listCore.sticky

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sticky.StickyLinearRestoreListener

/**
 * A LinearLayoutManager that keeps the header of the current section (rows the StickyHost
 * adapter marks as sticky) at the top of the list. T names the adapter kind it serves.
 * A scroll asked before the list has children is kept in pendingPosition/pendingOffset and
 * applied after the next layout.
 */
class StickyLinearLayoutManager<out T : RecyclerView.Adapter<*>>(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val headerDecoration = StickyHeaderDecoration()
    private var recyclerView: RecyclerView? = null

    var pendingPosition = RecyclerView.NO_POSITION
    var pendingOffset = Int.MIN_VALUE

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
        observer.addOnGlobalLayoutListener(StickyLinearRestoreListener(observer, this))
    }
}

/** A vertical sticky list; the adapter kind is left open. */
fun StickyLinearLayoutManager(context: Context?): StickyLinearLayoutManager<Nothing> =
    StickyLinearLayoutManager(context, RecyclerView.VERTICAL, false)
