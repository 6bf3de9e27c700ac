package animators

import android.animation.ValueAnimator
import app.binding.MultiRowBinding

/**
 * Scales the favourite star of a top-match row with the animated value: the grow (1 to 1.5) and
 * shrink (1.5 back to 1) steps of its pulse. [scaleAxes] 1 scales both axes; any other value
 * scales the width only.
 */
class NavigationBarColorListener(
    private val scaleAxes: Int,
    private val binding: MultiRowBinding,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as? Float ?: return
        binding.animationView.scaleX = scale
        if (scaleAxes == 1) binding.animationView.scaleY = scale
    }
}

/** The shrink step of the same pulse. */
typealias ShrinkUpdateListener = NavigationBarColorListener
