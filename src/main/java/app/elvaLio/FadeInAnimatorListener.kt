/*
 * Makes the stakes view fully opaque when an animation starts; other callbacks do nothing.
 */
package app.elvaLio

import android.animation.Animator
import com.welteza.app.uiCore.widget.VideoStakesView

public class FadeInAnimatorListener(private val view: VideoStakesView) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {
    view.alpha = 1f
  }

  override fun onAnimationEnd(animation: Animator) {}
  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
