package app.alsano

import android.animation.Animator
import android.animation.AnimatorSet
import app.util2.nextAfter
import com.welteza.app.model.AnimState

class ChestAnimator(
        var animatorSet: AnimatorSet? = null,
        val delays: List<Long> = emptyList()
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

    /**
     * ACTIVE starts the swing loop (again after each run, see AnimationLoopListener); INACTIVE
     * stops it.
     */
    fun handleAnimationState(state: AnimState) {
        val animatorSet = animatorSet ?: return
        when (state) {
            AnimState.ACTIVE -> if (!animatorSet.isStarted) {
                animatorSet.removeAllListeners()
                animatorSet.addListener(AnimationLoopListener())
                animatorSet.start()
            }
            AnimState.INACTIVE -> {
                animatorSet.removeAllListeners()
                animatorSet.cancel()
            }
        }
    }

    /**
     * Runs onOpened once the running swing has ended (the loop is not restarted), or at once when
     * no swing runs.
     */
    fun handleOpenedChest(onOpened: () -> Unit) {
        val animatorSet = animatorSet
        if (animatorSet == null || !animatorSet.isRunning) {
            onOpened()
            return
        }
        animatorSet.removeAllListeners()
        animatorSet.addListener(AnimatorEndListener(animatorSet, onOpened))
    }

    enum class Side {
        RIGHT
    }

    companion object {
        private const val defaultDelay = 1000L
    }
}
