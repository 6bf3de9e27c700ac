/*
 * Supplies ActionButton's swap between label and spinner: the incoming content fades in while the
 * outgoing content fades out, both with default animation specs.
 */
package app.ui.input

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

object ContentTransitionFactory : Function1<AnimatedContentTransitionScope<Boolean>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform =
        (fadeIn()
            .togetherWith(fadeOut()))
}
