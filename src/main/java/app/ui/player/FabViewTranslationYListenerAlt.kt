/*
 * Moves the FabView vertically by copying the animator's current value into translationY on each
 * frame; the animator must produce Float values.
 */
package app.ui.player

import android.animation.ValueAnimator
import com.welteza.app.uiCore.widget.FabView

class FabViewTranslationYListenerAlt(
    private val fabView: FabView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        with(fabView) {
            translationY = valueAnimator.animatedValue as Float
        }
    }
}
