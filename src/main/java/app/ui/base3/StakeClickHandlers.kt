package app.ui.base3

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Touch handling of a stake cell in quick-bet mode. While enabled, a tap runs onClick and a press
 * held past the long-press timeout runs onLongClick instead. While disabled the touches pass
 * through, so the view's own click listener handles them.
 */
@SuppressLint("ClickableViewAccessibility")
class StakeClickHandlers(
    private val couponClickable: View,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
) : View.OnTouchListener {

    private var lansaVoEnabled = false
    private var holdFired = false

    private val holdAction = Runnable {
        holdFired = true
        onLongClick()
    }

    init {
        couponClickable.setOnTouchListener(this)
    }

    fun setLansaVoEnabled(enabled: Boolean) {
        lansaVoEnabled = enabled
        if (!enabled) couponClickable.removeCallbacks(holdAction)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!lansaVoEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                holdFired = false
                v.postDelayed(holdAction, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_UP -> {
                v.removeCallbacks(holdAction)
                if (!holdFired) onClick()
            }
            MotionEvent.ACTION_CANCEL -> v.removeCallbacks(holdAction)
        }
        return true
    }
}
