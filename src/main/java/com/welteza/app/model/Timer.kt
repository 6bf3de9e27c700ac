/*
 * Runs a countdown on a coroutine that reports a TimerDiff every updateInterval milliseconds and
 * then calls onFinal once the end time is reached. startCountDown turns a duration into an
 * absolute end time and passes it to startCountDownTo. countdownTask holds the one running job:
 * starting a countdown cancels the previous one, and stopCountDown cancels it and clears the
 * field.
 */
package com.welteza.app.model

import app.common.util.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Timer(internal val updateInterval: Long = 1000, private val coroutineScope: CoroutineScope) {

    private var countdownTask: Job? = null

    fun startCountDown(
        onFinal: () -> Unit,
        milliseconds: Long,
        onNewTimerDiff: (diff: TimerDiff) -> Unit,
        invokeFinalIfExpired: Boolean = true
    ) {
        startCountDownTo(
            onFinal,
            System.currentTimeMillis() + milliseconds,
            onNewTimerDiff,
            invokeFinalIfExpired
        )
    }

    fun startCountDownTo(
        onFinal: () -> Unit,
        endDateMs: Long,
        onNewTimerDiff: (diff: TimerDiff) -> Unit,
        invokeFinalIfExpired: Boolean = true
    ) {
        // Cancels any earlier job so two loops never feed callbacks at the same time.
        stopCountDown()

        val digitRegex = StringUtils.digitRegex
        val startDate = System.currentTimeMillis()

        val difference = endDateMs - startDate

        // A past end time returns without a job. A difference of exactly 0 still launches, and the
        // loop's first check then calls onFinal even if invokeFinalIfExpired is false.
        if (difference < 0) {
            if (invokeFinalIfExpired) {
                onFinal()
            }

            return
        }

        countdownTask = coroutineScope.launch {
            try {
                while (true) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val leftTimeMs = endDateMs - currentTimeMillis
                    val passedTimeMs = currentTimeMillis - startDate

                    if (leftTimeMs <= 0) {
                        // Clearing countdownTask first means that if onFinal starts a new
                        // countdown, that new job is not cancelled by this one's cleanup.
                        stopCountDown()

                        onFinal()

                        break
                    }

                    onNewTimerDiff(
                        TimerDiff(
                            leftTimeMs = leftTimeMs,
                            passedTimeMs = passedTimeMs,
                            startDateMs = startDate,
                            endDateMs = endDateMs
                        )
                    )

                    delay(updateInterval)
                }
            } catch (th: Throwable) {
                // Failures of the countdown are ignored
            }
        }
    }

    fun stopCountDown() {
        countdownTask?.cancel()
        countdownTask = null
    }
}
