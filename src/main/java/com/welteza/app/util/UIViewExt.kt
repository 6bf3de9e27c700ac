/*
 * View helpers: debounced clicks, several focus listeners on one view, and showing or hiding a
 * view by scaling it. Every entry point ignores a null receiver.
 */
package com.welteza.app.util

import android.animation.Animator
import android.view.View
import com.welteza.app.uiCore.DebounceOnClickListener
import com.welteza.app.uiCore.OnFocusChangeListenerDelegate

fun View?.setDebounceOnClickListener(action: (view: View) -> Unit) {
    this ?: return

    // The listener may hand back a null view; those clicks are dropped before reaching action.
    val listener = DebounceOnClickListener(action = { view -> view?.let(action) })

    setOnClickListener(listener)
}

fun View?.setDebounceOnClickListener(action: (view: View) -> Unit, delay: Long) {
    this ?: return

    val listener = DebounceOnClickListener({ view -> view?.let(action) }, delay)

    setOnClickListener(listener)
}

fun View?.addOnFocusChangeListener(listener: View.OnFocusChangeListener) {
    this ?: return

    // A view holds a single focus listener, so an existing one is wrapped in a delegate and kept
    // ahead of the new one instead of being replaced.
    val existingListener = onFocusChangeListener
    if (existingListener == null) {
        onFocusChangeListener = OnFocusChangeListenerDelegate(listOf(listener))
    } else {
        // added with existing
        if (existingListener is OnFocusChangeListenerDelegate) {
            // An existing delegate is reused, so repeated calls keep extending one list.
            existingListener.addListener(listener)
        } else {
            onFocusChangeListener = OnFocusChangeListenerDelegate(listOf(existingListener, listener))
        }
    }
}

fun View?.hideOutInCenterView(animated: Boolean = false) {
    val view = this ?: return

    view.changeScale(animated = animated, showing = false)
}

fun View?.showOutOfCenterView(animated: Boolean = false) {
    val view = this ?: return

    view.changeScale(animated = animated, showing = true)
}

/**
 * Scales around the view's pivot to 1 or 0. With animated false the duration is 0 but the listener
 * still runs, so visibility is updated either way.
 */
private fun View.changeScale(animated: Boolean, showing: Boolean) {
    val scale = if (showing) 1f else 0f

    val duration = if (animated) 300L else 0L

    animate()
        .scaleX(scale)
        .scaleY(scale)
        .setDuration(duration)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (showing) {
                    // Made visible at the start so the grow is seen; when hiding, visibility
                    // changes only at the end, after the shrink.
                    bindVisibility(true)
                }
            }
            override fun onAnimationEnd(animation: Animator) {
                if (!showing) {
                    bindVisibility(false)
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        }).start()
}
