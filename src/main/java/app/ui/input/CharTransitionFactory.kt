/*
 * Builds the per-character transition used by AnimatedText: the new character slides in vertically
 * while the old one slides out downward, both on a spring of stiffness 400.
 */
package app.ui.input

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset

class CharTransitionFactory : Function1<AnimatedContentTransitionScope<Char>, ContentTransform> {
    /**
     * Entry uses the default offset of minus half the height, while exit passes the full height
     * through ToIntMapper; a 20px glyph enters from -10px and leaves at +20px.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Char>): ContentTransform =
        (slideInVertically(animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold))
            .togetherWith(
                slideOutVertically(
                    animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
                    targetOffsetY = ToIntMapper.instance
                )
            ))

    companion object {
        // One shared instance that AnimatedText reuses for every character.
        val instance: Function1<AnimatedContentTransitionScope<Char>, ContentTransform> = CharTransitionFactory()
    }
}
