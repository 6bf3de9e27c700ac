/*
 * Calls the listener with taskId in a coroutine loop on Dispatchers.IO, waiting interval timeUnit
 * units between calls, until stopTask cancels the loop.
 */
package com.welteza.app.model

import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RepeatTask(
        private val taskId            : Int,
        private val listener          : Listener,
        intervalInt: Int,
        private val timeUnit          : TimeUnit
): CoroutineScope {

    private var interval = intervalInt.toLong()

    private var currentJob: Job? = null

    /**
     * A fresh Job is made on every read, so each launched loop has its own parent and is stopped
     * only through currentJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    interface Listener {
        fun onRepeat(taskId: Int)
    }

    fun newIntervalInt(intervalInt: Int) {
        this.interval = intervalInt.toLong()
    }

    fun isStarted() = currentJob != null

    fun startTask() {
        currentJob?.cancel()
        // onRepeat fires at once, then, for example, interval 5 with SECONDS delays 5000 ms;
        // interval is reread on each pass, so newIntervalInt takes effect from the next delay.
        currentJob = launch {
            while (true) {
                listener.onRepeat(taskId)
                delay(timeUnit.toMillis(interval))
            }
        }
    }

    fun stopTask() {
        currentJob?.cancel()
        currentJob = null
    }
}
