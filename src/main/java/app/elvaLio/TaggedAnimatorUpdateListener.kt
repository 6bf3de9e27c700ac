/*
 * Applies each animation frame by kind: kind 0 sets a View's alpha from the Float value, and any
 * other kind writes the value's text to the toolbar's downloading progress view.
 */
package app.elvaLio

import android.animation.ValueAnimator
import android.view.View
import app.common.util.ViewUtils
import app.toolbar.AppUpdateToolbar

public class TaggedAnimatorUpdateListener(private val kind: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {

    fun kind0() {
      // The target must fit the kind, or the cast throws.
      val view = target as View
      view.alpha = animation.animatedValue as Float
    }

    fun kind1() {
      val toolbar = target as AppUpdateToolbar
      ViewUtils.setText(toolbar.downloadingProgressTextView, animation.animatedValue.toString())
    }

    when(kind) {
      0 -> kind0()
      else -> kind1()
    }
  }
}
