/*
 * Packs one of several single-object callbacks into a Runnable chosen by kind, casting target to
 * its branch's type only when run executes. Any kind outside 0 to 4 treats target as a
 * BatchProcessor.Trigger.
 */
package app.dispatch2

import androidx.media3.exoplayer.source.m_2
import androidx.media3.session.l_2
import batch.BatchProcessor
import database.QueryInterceptorStatement
import logging.Logger
import remote.AbstractStream
import remote.StreamState
import scheduling.AsyncQueue

class StateRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as m_2).G = true
            1 -> (target as l_2).c0()
            2 -> (target as QueryInterceptorStatement).let {
                throw NullPointerException()
            }
            3 -> (target as AbstractStream.StreamObserver).let {
                val stream = it.outer
                Logger.log(1, stream.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(stream))
                stream.state = StreamState.Open
                stream.listener.onOpen()
                // Skipped when scheduledTask is already set, so this branch never replaces a task
                // that is already scheduled; otherwise a kind-5 ScheduledRunnable is queued after
                // TIMER_DELAY_MS under the stream's timerId.
                if (stream.scheduledTask == null) {
                    val runnable = ScheduledRunnable(5, stream)
                    val delay = AbstractStream.TIMER_DELAY_MS
                    stream.scheduledTask = stream.workerQueue.enqueueAfterDelay(stream.timerId, delay, runnable)
                }
            }
            4 -> (target as AsyncQueue.DelayedTask).let {
                it.outer.verifyIsCurrentThread()
                // The thread check runs before anything else, and a null scheduledFuture skips the
                // task entirely; otherwise markDone comes before the task body.
                if (it.scheduledFuture != null) {
                    it.markDone()
                    it.task.run()
                }
            }
            else -> (target as BatchProcessor.Trigger).let {
                val processor = it.outer
                // pending is cleared before flush, so any value flush sets on it remains
                // afterwards.
                processor.pending = false
                processor.flush()
            }
        }
    }
}
