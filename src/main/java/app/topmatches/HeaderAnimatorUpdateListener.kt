/*
 * Moves two views together while an animator runs. The content shifts by the animated offset, and
 * layoutB stays one favourite width to its left. At offset 0 layoutB sits at -favouriteWidth, and
 * it reaches 0 when the offset equals that width.
 */
package app.topmatches

import android.animation.ValueAnimator
import app.binding.MultiRowBinding

class HeaderAnimatorUpdateListener(
    private val binding: MultiRowBinding,
    private val owner: TopMatchViewHolder2,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(value: ValueAnimator) {
        // Frames whose value is not a Float are skipped.
        val offset = value.animatedValue as? Float ?: return
        binding.contentLayout.translationX = offset
        binding.layoutB.translationX = -owner.favouriteWidth.toFloat() + offset
    }
}
