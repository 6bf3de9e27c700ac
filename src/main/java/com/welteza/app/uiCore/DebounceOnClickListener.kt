package com.welteza.app.uiCore

import android.os.SystemClock
import android.view.View

/**
 * An implementation of OnClickListener that attempts to lock against rapid clicks. By default,
 * it will prevent any click that occurs within 750 ms of the last click event that triggered
 * the listener. The minimum required delay can be changed.
 */
class DebounceOnClickListener(
    private val action: (View?) -> Unit,
    private val delay: Long = DEFAULT_DEBOUNCE_DELAY
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View?) {
        // elapsedRealtime is monotonic, so wall-clock changes can't block or unblock clicks.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < delay) {
            return
        }
        // Stored only when a click passes, so blocked clicks don't extend the lock.
        lastTimeClicked = SystemClock.elapsedRealtime()
        action(v)
    }

}

private const val DEFAULT_DEBOUNCE_DELAY = 750L
