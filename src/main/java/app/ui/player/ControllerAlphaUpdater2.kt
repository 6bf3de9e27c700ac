/*
 * Copies each frame's animated value into the controller's fade-view alpha. The animator must
 * produce Float values, or the cast throws.
 */
package app.ui.player

import android.animation.ValueAnimator
import com.welteza.app.uiCore.widget.PlayerControllerView3

class ControllerAlphaUpdater2(private val controller: PlayerControllerView3) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        controller.fadeView.alpha = animation.animatedValue as Float
    }

}
