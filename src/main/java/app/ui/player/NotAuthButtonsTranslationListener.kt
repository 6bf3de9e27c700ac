/*
 * Moves the NotAuthButtons vertically by copying the animator's current value into translationY on
 * each frame; the animator must produce Float values.
 */
package app.ui.player

import android.animation.ValueAnimator
import com.welteza.app.uiCore.widget.NotAuthButtons

class NotAuthButtonsTranslationListener(
    private val notAuthButtons: NotAuthButtons
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        with(notAuthButtons) {
            translationY = valueAnimator.animatedValue as Float
        }
    }
}
