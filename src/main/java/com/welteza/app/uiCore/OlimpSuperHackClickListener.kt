/*
 * Runs an action after five clicks in a row, each within 500 ms of the previous one. A longer gap
 * restarts the count, and the count resets once the action fires.
 */
package com.welteza.app.uiCore

import android.view.View

class OlimpSuperHackClickListener(
    private val action: () -> Unit
) : View.OnClickListener {

    private var count = 0
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClickTime > MAX_CLICK_INTERVAL) {
            count = 0
        }
        count++
        lastClickTime = clickTime
        if (count >= 5) {
            action()
            lastClickTime = 0
            count = 0
        }
    }

    companion object {
        private const val MAX_CLICK_INTERVAL = 500L
    }
}
