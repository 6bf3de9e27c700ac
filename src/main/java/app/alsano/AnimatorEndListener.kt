/*
 * Waits for an AnimatorSet to end, then strips all of that set's listeners and runs a callback;
 * start, repeat and cancel events are ignored.
 */
package app.alsano

import android.animation.Animator
import android.animation.AnimatorSet

class AnimatorEndListener(
        private val animatorSet: AnimatorSet,
        private val onEnd: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Cleared before onEnd, so a later run of the same set cannot call it again.
        animatorSet.removeAllListeners()

        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
