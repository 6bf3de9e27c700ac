package app.common.util

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToPositionThen(position: Int, onScrolled: () -> Unit) {
    // A negative position returns before the listener is added, so onScrolled never runs.
    if (position == -1 || position < 0) return
    addOnScrollListener(
        object : RecyclerView.q_2() {
            override fun a(newState: Int, view: RecyclerView) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrolled.invoke()
                    this@scrollToPositionThen.T0?.remove(this)
                }
            }
        },
    )
    h0(position)
}

fun RecyclerView?.scrollToTop() {
    this ?: return
    // Returns early on an empty adapter; a null adapter still goes on.
    if (adapter != null && adapter!!.itemCount == 0) return
    h0(0)
}
