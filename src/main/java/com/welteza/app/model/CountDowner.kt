/*
 * Runs a per-second countdown as one coroutine in the given scope and calls action with the
 * seconds left until it reaches 0; starting a new countdown cancels the running one.
 */
package com.welteza.app.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountDowner(private val coroutineScope: CoroutineScope) {
    private var countdownTask: Job? = null

    fun startCountDown(seconds: Long, action: (Long) -> Unit) {
        // The end time is fixed in whole seconds before the loop, so delays inside the loop do not
        // stretch the total.
        val endTime = (System.currentTimeMillis() / 1000) + seconds
        stopCountdown()
        countdownTask = coroutineScope.launch {
            try {
                while (true) {
                    val remained = endTime - System.currentTimeMillis() / 1000
                    if (remained <= 0) {
                        action(0)
                        stopCountdown()
                        break
                    }
                    action(remained)
                    delay(1000)
                }
            } catch (t: Throwable) {
            }
        }
    }

    fun stopCountdown() {
        countdownTask?.cancel()
        countdownTask = null
    }

}
