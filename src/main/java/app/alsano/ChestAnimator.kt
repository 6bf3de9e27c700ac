package app.alsano

import android.animation.Animator
import android.animation.AnimatorSet
import app.util2.nextAfter

class ChestAnimator(
        val animatorSet: AnimatorSet?,
        val delays: List<Long>
) {
    var side: Side = Side.RIGHT

    inner class AnimationLoopListener : Animator.AnimatorListener {

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Moves to the side that follows the current one, falling back to RIGHT
            side = Side.values().toList().nextAfter(side) ?: Side.RIGHT

            // Without a set the side still advances, but nothing restarts, so the loop ends here.
            val animatorSet = animatorSet ?: return
            // Each restart waits a delay picked at random from delays; an empty list falls back to
            // 1000 ms.
            animatorSet.startDelay = delays.randomOrNull() ?: defaultDelay
            animatorSet.start()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    enum class Side {
        RIGHT
    }

    companion object {
        private const val defaultDelay = 1000L
    }
}
