/*
 * Runs one of several unrelated deferred actions, chosen by kind, when posted as a Runnable.
 * target is cast to the type that branch expects, so kind and target must match. Kind 0 sends
 * event 1028 and then releases the collector's listeners. Kinds 1 to 5 make a single call on the
 * target. Kind 6 runs an index backfill and then queues a new runner of the same kind, so each run
 * schedules the next. Any other kind ends a barcode capture with a timeout result.
 */
package app.callbacks4

import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.impl.background.systemalarm.c_2
import app.async.TaskQueue
import app.backfill.IndexBackfiller
import app.coroutines.Job
import app.logging.Logger
import app.suppliers.TaskSupplier
import com.appsflyer.internal.AFa1cSDK
import com.google.android.material.textfield.TextInputLayout
import com.journeyapps.barcodescanner.CaptureManager

class TaskRunner(
    private val kind: Int,
    private val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val collector = target as PlaybackEventCollector
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1028, ListenerEvent(0, eventTime))
                // Listeners are released only after the event is sent, so they still receive it.
                collector.listeners.release()
            }
            1 -> CoroutineWorker.a(target as CoroutineWorker)
            2 -> c_2.c(target as c_2)
            3 -> (target as Job).cancel(null)
            4 -> AFa1cSDK.b(target as AFa1cSDK)
            5 -> (target as TextInputLayout).d.requestLayout()
            6 -> {
                val scheduler = target as IndexBackfiller.Scheduler
                val backfiller = scheduler.backfiller
                val supplier = TaskSupplier(6, backfiller)
                // The transaction result is cast to Int and logged as the number of documents
                // written. A non-Int result fails the cast before the next run is queued.
                Logger.log(
                    1, "IndexBackfiller", "Documents written: %s",
                    backfiller.persistence.runTransaction("Backfill Indexes", supplier) as Int
                )
                // Schedule the next backfill run.
                scheduler.queue.enqueueAfterDelay(
                    TaskQueue.TimerId.INDEX_BACKFILL,
                    IndexBackfiller.backfillDelay,
                    TaskRunner(6, scheduler)
                )
            }
            else -> {
                val captureManager = target as CaptureManager
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.putExtra("TIMEOUT", true)
                // The result, code 0 with the TIMEOUT extra set, is set on captureManager.a before
                // captureManager.a() is called.
                captureManager.a.setResult(0, intent)
                captureManager.a()
            }
        }
    }
}
