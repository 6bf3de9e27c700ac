/*
 * Runs action after five quick clicks, each within 500 ms of the one before.
 */
package app.ui.base3

import android.view.View

class MultiTapClickListener(val action: () -> Unit) : View.OnClickListener {

    private var clickCount = 0
    private var lastClickTime = 0L

    override fun onClick(view: View?) {
        val clickTime = System.currentTimeMillis()
        // A gap over 500 ms restarts the series, so clicks at 0, 400, 800, 1200 and 1600 ms fire
        // the action.
        if (clickTime - lastClickTime > 500) clickCount = 0
        clickCount++
        lastClickTime = clickTime

        if (clickCount >= 5) {
            action()
            // Resetting means a sixth tap starts a new series.
            clickCount = 0
            lastClickTime = 0
        }
    }
}
