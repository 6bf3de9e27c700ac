/*
 * When the animation it listens to ends, asks the fragment's view model to dismiss the dialog,
 * then forwards any pending navigation command the view model holds.
 */
package app.fenriNor

import android.animation.Animator
import com.welteza.app.model.navCmd.DismissDialogNavCmd

class DismissAnimationListener(
    private val binding: ShareBetDialogFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val viewModel = binding.viewModel

        // The dismiss request goes out first, so a pending command is sent only after it.
        viewModel.navigate(DismissDialogNavCmd())

        val pendingDismiss = viewModel.pendingCmd
        if (pendingDismiss != null) {
            viewModel.navCmdPipeline.sendNavCmd(pendingDismiss)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
