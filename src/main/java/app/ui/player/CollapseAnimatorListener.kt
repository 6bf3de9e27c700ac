/*
 * When a collapse animation ends, notifies the holder's listener that the view is hidden, then
 * resets the view and restores the given height on the layout params.
 */
package app.ui.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

class CollapseAnimatorListener(
    private val holder: PlayerPopupWrapper,
    private val layoutParams: ViewGroup.LayoutParams,
    private val targetHeight: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        with(holder) {
            // The listener runs before the view is reset, so it still sees the view's
            // end-of-animation alpha, translation and height.
            listener.onHidden()
            // Reset the slide-out state, hide the view and restore its height
            view.alpha = 1f
            view.translationX = 0f
            view.visibility = View.GONE
            layoutParams.height = targetHeight
            // The layout params are assigned back to the view so the restored height takes effect
            // the next time it is shown.
            view.layoutParams = layoutParams
        }
    }
}
