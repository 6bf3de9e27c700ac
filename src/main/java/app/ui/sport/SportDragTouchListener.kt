/*
 * When a touch goes down, starts dragging the holder's row through the layout manager that its
 * callback provides.
 */
package app.ui.sport

import android.view.MotionEvent
import android.view.View

class SportDragTouchListener(
    private val sportExpandViewHolder: SportExpandViewHolder,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            sportExpandViewHolder.callback?.provideLayoutManager()?.startDrag(sportExpandViewHolder)
        }
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false
    }
}
