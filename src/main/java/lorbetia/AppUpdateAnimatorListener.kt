package lorbetia

import android.animation.Animator
import app.common.util.ViewUtils
import app.toolbar.AppUpdateToolbar

class AppUpdateAnimatorListener(
    private val views: AppUpdateToolbar
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Only the end callback acts. It swaps the progress views for the update button. Cancel and
     * repeat change nothing.
     */
    override fun onAnimationEnd(animation: Animator) {
        ViewUtils.setVisible(views.updateButton, true)
        ViewUtils.setVisible(views.downloadingProgressBar, false)
        ViewUtils.setVisible(views.downloadingProgressTextView, false)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
