/*
 * Scrolling helpers for RecyclerView: one smooth-scrolls to a position and runs a callback when
 * scrolling stops, the other smooth-scrolls to the top of a non-empty list.
 */
package app.common.util

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToPositionThen(position: Int, onScrolled: () -> Unit) {
    if (position == -1 || position < 0) return
    // The listener removes itself at the first idle state, so the callback runs at most once per
    // call.
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrolled.invoke()
                    view.removeOnScrollListener(this)
                }
            }
        },
    )
    smoothScrollToPosition(position)
}

fun RecyclerView?.scrollToTop() {
    this ?: return
    if (adapter != null && adapter!!.itemCount == 0) return
    smoothScrollToPosition(0)
}
