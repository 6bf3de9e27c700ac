/*
 * When the window closes, this cancels and clears any pending auto-hide task, then runs the
 * popup's onDismiss callback.
 */
package app.ui.player

import android.widget.PopupWindow

class PopupDismissListener(private val popup: AnchoredPopup) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        popup.hideTask?.let {
            popup.contentView.removeCallbacks(it)
            popup.hideTask = null
        }
        popup.onDismiss()
    }
}
