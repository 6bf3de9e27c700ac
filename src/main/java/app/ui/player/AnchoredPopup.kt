/*
 * Shows a full-width popup that can close itself after a delay, on a tap or on a sideways swipe.
 * show() starts a delayed dismiss task and keeps it in hideTask. PopupDismissListener cancels that
 * task when the window closes by any route, then runs onDismiss. All settings are copied from a
 * Builder when the popup is built, so later changes to the Builder do not reach an existing popup.
 */
package app.ui.player

import android.os.Build
import android.transition.Fade
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.welteza.app.uiCore.widget.SwipeDismissTouchListener
import app.common.util.setOnClickAction

/** Full-width popup shown with a fixed gravity and offset, optionally hidden after a delay. */
class AnchoredPopup(builder: Builder) {

    val autoHideSeconds: Int = builder.autoHideSeconds
    val onTap: () -> Unit = builder.onTap
    val onDismiss: () -> Unit = builder.onDismiss
    val gravity = builder.gravity
    val contentView: View = builder.contentView
    /**
     * The popup spans the parent's width, and its height follows its content.
     */
    val window = PopupWindow(contentView, MATCH_PARENT, WRAP_CONTENT)
    /**
     * This is the pending auto-dismiss task. show() replaces it, and PopupDismissListener cancels
     * and clears it.
     */
    var hideTask: Runnable? = null

    val autoHide = builder.autoHide
    val dismissOnTap = builder.dismissOnTap
    val yOffset: Int = builder.yOffset

    init {
        window.setOnDismissListener(PopupDismissListener(this))
        // Enter and exit transitions are applied only on API 23 and above, the same check the
        // Builder uses to create them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.enterTransition = builder.enterTransition
            window.exitTransition = builder.exitTransition
        }
        contentView.setOnClickAction {
            onTap()
            if (dismissOnTap) {
                dismiss()
            }
        }
        // A sideways swipe dismisses the popup.
        contentView.setOnTouchListener(SwipeDismissTouchListener(contentView) { dismiss() })
    }

    /**
     * With a null parent nothing is shown and no timer starts.
     */
    fun show(parentView: View?) {
        if (parentView == null) {
            return
        }
        window.showAtLocation(parentView, gravity, 0, yOffset)
        // Any earlier task is removed first, so calling show() again restarts the countdown. With
        // the default 5 seconds, the dismiss is posted 5000 ms later.
        if (autoHide) {
            hideTask?.apply {
                contentView.removeCallbacks(this)
            }
            hideTask = null
            val newTask = Runnable { dismiss() }
            contentView.postDelayed(newTask, autoHideSeconds * 1000L)
            hideTask = newTask
        }
    }

    fun dismiss() {
        window.dismiss()
    }

    /**
     * autoHideSeconds and gravity are fixed vals, so every popup waits 5 seconds and sits at the
     * top.
     */
    class Builder(val contentView: View) {
        val autoHideSeconds = 5
        val gravity = Gravity.TOP
        var onTap: () -> Unit = {}
        var dismissOnTap: Boolean = false
        var autoHide: Boolean = true
        var onDismiss: () -> Unit = {}

        var enterTransition: Fade? = null
        var exitTransition: Fade? = null

        var yOffset = 0

        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                enterTransition = Fade(Fade.IN)
                exitTransition = Fade(Fade.OUT)
            }
        }
    }
}
