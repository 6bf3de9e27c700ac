/*
 * Finishes a swap between two stake views: when the animation ends, the hiding view takes the
 * given visibility and the revealing view becomes opaque.
 */
package app.elvaLio

import android.animation.Animator
import com.welteza.app.uiCore.widget.VideoStakesView

public class HideVideoStakesAnimatorListener(
  private val hidingView: VideoStakesView,
  private val revealingView: VideoStakesView,
  private val hideVisibility: Int,
) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {}

  override fun onAnimationEnd(animation: Animator) {
    // Runs on end only, so a cancelled animation changes neither view.
    hidingView.visibility = hideVisibility
    revealingView.alpha = 1f
  }

  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
