package com.welteza.app.model

import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds back the first load of a screen or poller by delayMs, so it does not compete with the
 * screen's opening; every later tryDelay returns at once.
 */
class FirstCall(private val delayMs: Long = 800L) {

    private val done = AtomicBoolean(false)

    suspend fun tryDelay() {
        if (done.compareAndSet(false, true)) {
            delay(delayMs)
        }
    }
}
