package com.welteza.app.uiCore.listCore.sticky

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section the first visible row belongs to over the top of the list.
 * The header row is created once from the adapter and bound again when its position or the
 * adapter's data change; the next header, once it reaches the top, pushes the drawn one up.
 * Used by StickyLinearLayoutManager and StickyGridLayoutManager; does nothing for an adapter
 * that is no StickyHost.
 */
internal class StickyHeaderDecoration : RecyclerView.ItemDecoration() {

    private var holder: RecyclerView.ViewHolder? = null
    private var boundPosition = RecyclerView.NO_POSITION
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = invalidate()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = invalidate()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = invalidate()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = invalidate()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = invalidate()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = invalidate()
    }

    private fun invalidate() {
        boundPosition = RecyclerView.NO_POSITION
    }

    fun release() {
        observedAdapter?.unregisterAdapterDataObserver(dataObserver)
        observedAdapter = null
        holder = null
        invalidate()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val host = adapter as? StickyHost ?: return
        if (adapter !== observedAdapter) {
            release()
            adapter.registerAdapterDataObserver(dataObserver)
            observedAdapter = adapter
        }
        val first = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(first)
        if (firstPosition == RecyclerView.NO_POSITION) return
        val headerPosition = (firstPosition downTo 0).firstOrNull { host.isStickyHeader(it) } ?: return
        // the header row itself still stands fully in view: nothing to draw over it
        if (headerPosition == firstPosition && first.top >= parent.paddingTop) return

        val header = headerView(parent, adapter, headerPosition)
        var top = parent.paddingTop
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position > headerPosition && host.isStickyHeader(position)) {
                top = minOf(top, child.top - header.height)
                break
            }
        }
        val save = c.save()
        c.clipRect(parent.paddingLeft, parent.paddingTop, parent.width - parent.paddingRight, parent.height - parent.paddingBottom)
        c.translate(parent.paddingLeft.toFloat(), top.toFloat())
        header.draw(c)
        c.restoreToCount(save)
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerView(parent: RecyclerView, adapter: RecyclerView.Adapter<*>, position: Int): View {
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val viewType = typed.getItemViewType(position)
        var current = holder
        if (current == null || current.itemViewType != viewType) {
            current = typed.createViewHolder(parent, viewType)
            holder = current
            boundPosition = RecyclerView.NO_POSITION
        }
        if (boundPosition != position) {
            typed.bindViewHolder(current, position)
            boundPosition = position
        }
        val view = current.itemView
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val height = view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val heightSpec = if (height >= 0) {
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
