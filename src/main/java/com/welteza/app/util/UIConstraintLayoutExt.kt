/*
 * Animates a ConstraintLayout to its current constraints by cloning them and re-applying them
 * during a delayed transition.
 */
package com.welteza.app.util

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

/**
 * anim ViewGroup when changing constraints
 */
fun ConstraintLayout?.selfAnimating(
    duration: Long,
) {
    if (this == null) return
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    val transition = AutoTransition()
    transition.duration = duration
    // Must come before applyTo, so the transition records the old bounds before they change.
    TransitionManager.beginDelayedTransition(this, transition)
    constraintSet.applyTo(this)
}
