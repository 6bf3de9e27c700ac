/*
 * Starts a swap between two stake views: at animation start the fading view turns transparent and
 * the revealed view takes the given visibility.
 */
package app.elvaLio

import android.animation.Animator
import com.welteza.app.uiCore.widget.VideoStakesView

public class ShowVideoStakesAnimatorListener(
  private val fadingView: VideoStakesView,
  private val revealedView: VideoStakesView,
  private val revealedViewVisibility: Int,
) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {
    // End and cancel undo nothing.
    fadingView.alpha = 0f
    revealedView.visibility = revealedViewVisibility
  }

  override fun onAnimationEnd(animation: Animator) {}
  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
