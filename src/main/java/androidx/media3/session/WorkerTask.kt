/*
 * Runs one of four jobs on a single target, chosen by kind. These are disposing a resource,
 * unregistering a table observer, starting the worker that a constraint-tracking worker delegates
 * to, and tearing down a spherical view's video surface. runDelegate settles the tracker's future
 * with Failure or Retry at each point where the delegate cannot run. Otherwise it leaves
 * completion to the listener attached to the delegate's own future.
 */
package androidx.media3.session

import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import a9.WorkerLogTag
import n8.Logger
import o8.WorkManagerImpl
import app.callbacks4.TaskRunner
import app.tasks2.ScanResultRunnable
import s8.ConstraintsTracker
import s8.ConstraintsWatcher
import w7.InvalidationOwner
import x8.DirectExecutor
import y8.FutureState

class WorkerTask(
    private val kind: Int,
    private val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as SessionResource).dispose()
            1 -> {
                val owner = target as InvalidationOwner
                val tracker = owner.tracker
                val observer = owner.observer
                // The map is changed only while its lock is held. A null wrapper means the
                // observer was not registered, and then nothing else happens.
                val wrapper = synchronized(tracker.observerMap) {
                    tracker.observerMap.remove(observer)
                }
                if (wrapper != null) {
                    // Triggers are resynced only when onRemoved reports a change for the wrapper's
                    // tables and the database is still open.
                    if (tracker.observedTableTracker.onRemoved(*wrapper.tableIds)) {
                        val database = tracker.database
                        if (database.isOpen) {
                            tracker.syncTriggers(database.openHelper.writableDatabase)
                        }
                    }
                }
            }
            2 -> runDelegate()
            else -> {
                val surface = (target as SphericalGLSurfaceView).surface
                // Listeners hear of the destruction only if a surface existed, and they hear of it
                // before that surface is released.
                if (surface != null) {
                    for (listener in target.videoSurfaceListeners) {
                        listener.onVideoSurfaceDestroyed()
                    }
                }
                val surfaceTexture = target.surfaceTexture
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Both fields are cleared so that the released objects are no longer reachable
                // from the view.
                target.surfaceTexture = null
                target.surface = null
            }
        }
    }

    private fun runDelegate() {
        val tracker = target as ConstraintTrackingWorker
        // If the future is already cancelled, no delegate is created.
        if (tracker.future.value is FutureState.Cancelled) {
            return
        }
        val className = tracker.inputData.getString(
            "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
        )
        val log = Logger.get()
        val tag = WorkerLogTag.TAG
        // A missing or empty class name, a factory that returns no worker and an unknown WorkSpec
        // id each end the work as Failure.
        if (className.isNullOrEmpty()) {
            log.error(tag, "No worker to delegate to.")
            val future = tracker.future
            future.set(ListenableWorker.Result.Failure())
            return
        }
        tracker.delegate = tracker.workerFactory.createWorkerWithDefaultFallback(
            tracker.applicationContext,
            className,
            tracker.workerParameters,
        )
        if (tracker.delegate == null) {
            log.info(tag, "No worker to delegate to.")
            val future = tracker.future
            future.set(ListenableWorker.Result.Failure())
            return
        }
        val workManagerImpl = WorkManagerImpl.getInstance(tracker.applicationContext)
        val workSpecDao = workManagerImpl.workDatabase.workSpecDao()
        val spec = workSpecDao.getWorkSpec(tracker.id.toString())
        if (spec == null) {
            val future = tracker.future
            future.set(ListenableWorker.Result.Failure())
            return
        }
        // The watch job is tied to the tracker's future through the listener added next. That
        // listener runs directly on whichever thread completes the future, including the early
        // Retry below.
        val workConstraintsTracker = ConstraintsTracker(workManagerImpl.trackers)
        val job = ConstraintsWatcher.watch(
            workConstraintsTracker,
            spec,
            workManagerImpl.workTaskExecutor.taskCoroutineDispatcher,
            tracker,
        )
        tracker.future.addListener(TaskRunner(3, job), DirectExecutor())
        // Unmet constraints give Retry rather than Failure, so WorkManager runs the work again
        // later.
        if (!workConstraintsTracker.areAllConstraintsMet(spec)) {
            log.info(tag, "Constraints not met for delegate $className. Requesting retry.")
            val future = tracker.future
            future.set(ListenableWorker.Result.Retry())
            return
        }
        log.info(tag, "Constraints met for delegate $className")
        try {
            // startWork may throw right away. Otherwise ScanResultRunnable handles the delegate's
            // result on the background executor once the delegate's future completes.
            val underlyingFuture = tracker.delegate!!.startWork()
            underlyingFuture
                .addListener(
                    ScanResultRunnable(
                        tracker,
                        1,
                        underlyingFuture,
                    ),
                    tracker.backgroundExecutor
                )
        } catch (throwable: Throwable) {
            val message = "Delegated worker $className threw exception in startWork."
            // Only written when the logger allows debug output.
            if ((log as Logger.LogcatLogger).loggingLevel <= Log.DEBUG) {
                Log.d(tag, message, throwable)
            }
            // While tracker.lock is held, an exception raised when constraints are flagged unmet
            // leads to Retry, and any other exception fails the work.
            synchronized(tracker.lock) {
                if (tracker.areConstraintsUnmet) {
                    log.info(tag, "Constraints were unmet, Retrying.")
                    val future = tracker.future
                    future.set(ListenableWorker.Result.Retry())
                } else {
                    val future = tracker.future
                    future.set(ListenableWorker.Result.Failure())
                }
            }
        }
    }
}
