/*
 * Supplies the AnimatedContent transition: new content fades in while the old content fades out,
 * both with the default fade specs and no size or slide change.
 */
package app.credentials.signin

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

internal object ContentTransformLambda : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        val enter = fadeIn()
        val exit = fadeOut()
        return ContentTransform(enter, exit)
    }
}
