/*
 * Builds a cross-fade for content keyed on a Boolean, in which the new view fades in while the old
 * one fades out, both over 500 ms at the same time.
 */
package app.phonedialog

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * Typed as an AnimatedContent transitionSpec, so it can be passed directly where a Boolean target
 * state is animated.
 */
@OptIn(ExperimentalAnimationApi::class)
val EmptyContentTransform: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
    val enterTransition = fadeIn(
        animationSpec = tween(
            durationMillis = 500
        )
    )
    val exitTransition = fadeOut(
        animationSpec = tween(
            durationMillis = 500
        )
    )
    enterTransition togetherWith exitTransition
}
