/*
 * Each frame moves the owner's target view vertically by the animated Float value.
 */
package app.elvaLio

import android.animation.ValueAnimator

public class TranslationYUpdateListener(private val owner: Emitter) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    owner.targetView.translationY = animation.animatedValue as Float
  }
}
