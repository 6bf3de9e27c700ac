/*
 * When the animation it listens to ends, sets the fragment view model's load state to LOADED_END;
 * start, cancel and repeat are ignored.
 */
package app.fenriNor

import android.animation.Animator

class LoadedAnimationListener(
    private val binding: ShareBetDialogFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val viewModel = binding.viewModel
        viewModel.mutableLoadState.value = LoadState.LOADED_END
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
