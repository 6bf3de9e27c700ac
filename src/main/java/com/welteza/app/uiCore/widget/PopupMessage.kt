/*
 * Shows a view in a PopupWindow that closes itself after a set number of seconds, on a swipe, or
 * on a click when closeOnClick is set. A Builder collects the view, position, timing, listeners
 * and transitions, and build() copies them into this immutable popup, whose init wires the
 * window's dismiss listener and the view's click and touch handlers. show() places the window and
 * posts a delayed close on the view. The window's dismiss listener removes that pending close
 * before calling the caller's listener, so a timer left from one showing cannot close a later one.
 */
package com.welteza.app.uiCore.widget

import android.os.Build
import android.transition.Fade
import android.transition.Transition
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.welteza.app.util.PopupWindowUtil
import com.welteza.app.util.setDebounceOnClickListener

/**
 * Лучше использовать [dismiss] для корректного закрытия.
 * */
class PopupMessage private constructor(builder: Builder) {

    private val view: View = builder.popupView
    private val closeOnClick = builder.closeOnClick
    private val durationInSeconds = builder.durationInSeconds
    private val gravity: Int = builder.gravity
    private val offsetX = builder.offsetX
    private val offsetY = builder.offsetY
    /**
     * Created once per instance, so every call to show() reuses this same window and view.
     */
    private val popupWindow: PopupWindow = PopupWindowUtil.createPopupWindow(view)
    private val onPopupClickListener: () -> Unit = builder.onPopupClickListener
    private val onDismissListener: () -> Unit = builder.onDismissListener

    /**
     * The auto-close posted by the latest show(), kept so it can be removed; null when none is
     * pending.
     */
    private var closeRunnable: Runnable? = null

    init {
        // Runs however the window closes, so the pending timer is always cleared before the
        // caller's onDismissListener runs.
        popupWindow.setOnDismissListener {
            removeCloseRunnable()
            onDismissListener()
        }
        // PopupWindow has enter and exit transition setters only from API 23; below that the
        // Builder also leaves both transitions null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow.enterTransition = builder.enterTransition
            popupWindow.exitTransition = builder.exitTransition
        }

        view.setDebounceOnClickListener {
            onPopupClickListener()
            if (closeOnClick) {
                dismiss()
            }
        }

        // The swipe closes through dismiss(), so it takes the same dismiss-listener path as the
        // timer and the click.
        view.setOnTouchListener(SwipeDismissTouchListener(view) {
            dismiss()
        })
    }

    fun show(locationView: View) {
        // Cancels an earlier timer first: with 5 seconds, show at t=0 and again at t=3 closes at
        // t=8, not at t=5.
        removeCloseRunnable()
        popupWindow.showAtLocation(locationView, gravity, offsetX, offsetY)
        val closeRunnable = Runnable {
            dismiss()
        }
        // Seconds are converted to milliseconds, e.g. the default 5 gives a delay of 5000 ms.
        view.postDelayed(closeRunnable, durationInSeconds.toLong() * 1000L)
        this.closeRunnable = closeRunnable
    }

    /**
     * This method dismisses popup message. [PopupWindow.dismiss] will be called for [popupWindow].
     * */
    fun dismiss() {
        popupWindow.dismiss()
    }

    private fun removeCloseRunnable() {
        this.closeRunnable?.let { view.removeCallbacks(it) }
        this.closeRunnable = null
    }

    class Builder(val popupView: View) {
        var closeOnClick = false
        var durationInSeconds = 5 // default value
        var gravity: Int = Gravity.TOP
        var offsetX = 0
        var offsetY = 0
        var onPopupClickListener: () -> Unit = {}
        var onDismissListener: () -> Unit = {}

        /**
         * The setter is private so only withEnterTransition changes it; init gives Fade defaults
         * only on API 23 and above.
         */
        var enterTransition: Transition? = null
            private set
        var exitTransition: Transition? = null
            private set

        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                enterTransition = Fade(Fade.IN)
                exitTransition = Fade(Fade.OUT)
            }
        }

        fun withEnterTransition(transition: Transition) {
            this.enterTransition = transition
        }

        fun withExitTransition(transition: Transition) {
            this.exitTransition = transition
        }

        /**
         * The popup copies the builder's fields here, so changing the builder after build() does
         * not affect the built popup.
         */
        fun build(): PopupMessage {
            return PopupMessage(this)
        }
    }
}
