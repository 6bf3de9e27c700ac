/*
 * Runs one of several unrelated jobs picked by kind, casting target and argument to the types that
 * branch expects, so a wrong pairing fails with ClassCastException when run. The jobs are: handing
 * over a typeface, forwarding an exception, running a task into a TaskRunner callback, registering
 * an on-stop runnable with an attached fragment, applying local view changes to a LocalStore,
 * tinting a TextView, and setting a bottom sheet's peek height. Any kind not matched, 2 included,
 * runs the argument as a Runnable and logs its failure.
 */
package app.dispatch

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import collection.ImmutableSortedSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.applyStakeValueColor
import concurrent.TaskRunner
import io.sentry.SentryLevel
import lifecycle.ActivityScope
import store.DocumentReference
import store.LocalStore
import store.LocalViewChanges
import store.TargetData
import util.Assert

class TaggedRunnable(val target: Any?, val kind: Int, val argument: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ConfirmPinCodeUiState.TypefaceCallback).onTypefaceLoaded(argument as Typeface)
            1 -> {
                val outer = (target as androidx.media3.exoplayer.audio.c_2.a_2).b
                val e = argument as Exception?
                outer.g(e)
            }

            3 -> {
                val runnable = target as Runnable
                val callback = argument as TaskRunner.Callback
                // Only Exception is caught and passed to the callback; an Error still propagates
                // out of run.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    callback.setException(e)
                }
            }

            4 -> {
                val activity = target as Activity
                val runnable = argument as Runnable
                val tag = "FirestoreOnStopObserverFragment"
                // Reuses the attached observer fragment, or attaches a new one.
                var fragment = ActivityScope.findRetainedFragmentByClass(
                    activity.fragmentManager.findFragmentByTag(tag),
                    ActivityScope.StopListenerFragment::class.java, tag
                ) as ActivityScope.StopListenerFragment?
                if (fragment == null || fragment.isRemoving) {
                    fragment = ActivityScope.StopListenerFragment()
                    // commitAllowingStateLoss lets the add go through even after the activity's
                    // state was saved, where commit would throw.
                    activity.fragmentManager.beginTransaction()
                        .add(fragment, tag).commitAllowingStateLoss()
                    // Running the pending transaction at once attaches the fragment now, so the
                    // runnable is registered on an attached fragment and a later lookup by tag
                    // finds it rather than adding a second one.
                    activity.fragmentManager.executePendingTransactions()
                }
                val stopListener = fragment.callbacks
                // The list is changed under the callbacks object's lock, so any reader of
                // runnables has to hold the same lock.
                synchronized(stopListener) { stopListener.runnables.add(runnable) }
            }

            5 -> {
                val remoteEvent = target as LocalStore
                val documentChanges = argument as List<LocalViewChanges>

                // Keeps the local view references in step with the view changes.
                for (change in documentChanges) {
                    val key = change.targetId
                    val targetChange = change.added
                    val existingDeltas = remoteEvent.localViewReferences
                    // Each added id is paired with the change's targetId as a DocumentReference;
                    // each insert returns a set that is stored back into the field, for both
                    // sorted sets.
                    for (addedTargetId in targetChange) {
                        val documentTargetKey = DocumentReference(key, addedTargetId)
                        existingDeltas.referencesByKey =
                            (existingDeltas.referencesByKey as ImmutableSortedSet<DocumentReference>).insert(documentTargetKey)
                        existingDeltas.referencesByTarget =
                            (existingDeltas.referencesByTarget as ImmutableSortedSet<DocumentReference>).insert(documentTargetKey)
                    }
                    val removed = change.removed
                    // Removal runs in two passes: first every removed id is dropped from the
                    // persistence reference delegate, then its pairs are taken out of both sorted
                    // sets.
                    for (removedTargetId in removed) {
                        remoteEvent.persistence.getReferenceDelegate().removeReference(removedTargetId)
                    }
                    for (updatedTargetId in removed) {
                        val documentTargetKey = DocumentReference(key, updatedTargetId)
                        existingDeltas.referencesByKey =
                            (existingDeltas.referencesByKey as ImmutableSortedSet<DocumentReference>).remove(documentTargetKey)
                        existingDeltas.referencesByTarget =
                            (existingDeltas.referencesByTarget as ImmutableSortedSet<DocumentReference>).remove(documentTargetKey)
                    }
                    // Only changes not from cache rebuild the TargetData, passing its own
                    // snapshotVersion for both version parameters, which the assert message calls
                    // the limbo-free snapshot version.
                    if (!change.fromCache) {
                        val targetDataByTarget = remoteEvent.targetDataByTarget
                        val d = targetDataByTarget.get(key)
                        // A targetId missing from targetDataByTarget fails this hard assert.
                        Assert.hardAssert(
                            d != null,
                            "Can't set limbo-free snapshot version for unknown target: %s", key
                        )
                        val snapshotVersion = d.snapshotVersion
                        val updated = TargetData(
                            d.target, d.targetId,
                            d.sequenceNumber, d.purpose, snapshotVersion, snapshotVersion,
                            d.resumeToken, d.expectedCount
                        )
                        targetDataByTarget.put(key, updated)
                        // The rebuilt data always goes into the in-memory map, but reaches
                        // targetCache only when shouldPersistTargetData approves it.
                        if (LocalStore.shouldPersistTargetData(d, updated, null)) {
                            remoteEvent.targetCache.updateTargetData(updated)
                        }
                    }
                }
            }

            6 -> (target as TextView).applyStakeValueColor(argument as ColorStateList)
            7 -> {
                val sheetBehavior = target as BottomSheetBehavior<*>
                val dialog = argument as View
                // measuredHeight is 0 until the view has been measured, which would give a zero
                // peek height.
                val height = dialog.measuredHeight
                sheetBehavior.peekHeight = height
            }

            else -> {
                val traverser = target as io.sentry.cache.f_2
                val r = argument as Runnable
                try {
                    r.run()
                } catch (e: Throwable) {
                    // Any Throwable from the task, Errors included, is logged at ERROR and not
                    // rethrown.
                    traverser.a.logger.log(SentryLevel.ERROR, "Serialization task failed", e)
                }
            }
        }
    }
}
