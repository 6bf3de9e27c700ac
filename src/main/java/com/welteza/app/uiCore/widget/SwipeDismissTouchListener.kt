/*
 * Tracks one horizontal drag per gesture from the raw X of ACTION_DOWN. Past the touch slop it
 * takes over the gesture, moves and fades the view with the finger, and on release animates it out
 * or back; onDismiss runs only once the slide-out ends.
 */
package com.welteza.app.uiCore.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

/**
 * Lets the view be swiped sideways: past a third of its width it slides out and onDismiss runs,
 * otherwise it slides back. Taps are left to the view's own click handling.
 */
class SwipeDismissTouchListener(
    private val view: View,
    private val onDismiss: () -> Unit,
) : View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var swiping = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                swiping = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                if (!swiping && abs(dx) > touchSlop) {
                    swiping = true
                    // Sends the view one copy of the event as ACTION_CANCEL when the swipe starts,
                    // so its pressed state and pending click are dropped.
                    val cancel = MotionEvent.obtain(event)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    view.onTouchEvent(cancel)
                    cancel.recycle()
                }
                if (swiping) {
                    view.translationX = dx
                    // Alpha falls linearly with distance: on a 300 px view, dx = 150 gives 0.5 and
                    // dx ≥ 300 gives 0; coerceAtLeast(1) keeps a zero width from dividing by zero.
                    view.alpha = 1f - min(1f, abs(dx) / view.width.coerceAtLeast(1))
                    return true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (swiping) {
                    swiping = false
                    val dx = event.rawX - downX
                    // Only a real lift dismisses, and only past a third of the width (over 100 px
                    // on 300); a cancelled swipe always slides back.
                    if (event.actionMasked == MotionEvent.ACTION_UP && abs(dx) > view.width / 3f) {
                        view.animate().translationX(sign(dx) * view.width).alpha(0f)
                            .withEndAction { onDismiss() }.start()
                    } else {
                        view.animate().translationX(0f).alpha(1f).start()
                    }
                    return true
                }
            }
        }
        return false
    }
}
