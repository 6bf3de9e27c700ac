package app.ui.base3

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Touch handling of a stake cell for the fast bet. While enabled, a press held past the long-press
 * timeout runs onClick (the stake's fast bet, whose countdown the popup shows) and letting that
 * press go runs onLongClick (the close, which stops a countdown not yet run out, so no bet is
 * placed). A short tap is left to the view's own click listener, the coupon, as is every touch
 * while disabled.
 */
@SuppressLint("ClickableViewAccessibility")
class StakeClickHandlers(
    private val couponClickable: View,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
) : View.OnTouchListener {

    private var fastBetEnabled = false
    private var holdFired = false

    private val holdAction = Runnable {
        holdFired = true
        onClick()
    }

    init {
        couponClickable.setOnTouchListener(this)
    }

    fun setFastBetEnabled(enabled: Boolean) {
        fastBetEnabled = enabled
        if (!enabled) couponClickable.removeCallbacks(holdAction)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!fastBetEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                holdFired = false
                v.postDelayed(holdAction, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.removeCallbacks(holdAction)
                if (holdFired) {
                    holdFired = false
                    onLongClick()
                    // The held press is the fast bet's, not a tap on the coupon.
                    v.isPressed = false
                    return true
                }
            }
        }
        return false
    }
}
