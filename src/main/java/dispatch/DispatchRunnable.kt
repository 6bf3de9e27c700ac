/*
 * Runs one of several unrelated actions chosen by the integer kind, casting target and argument to
 * the types that kind expects, so a caller must pair each kind with matching objects or run fails
 * with a ClassCastException. Kinds 0 to 6 each have their own branch, and any other value,
 * negatives included, falls to the camera preview branch. Some branches pass work onward: the
 * credential branch restarts local storage through LambdaRunnable and CallbackRunnable
 * transactions, and the camera branch enqueues a DeferredRunnable on the session thread.
 */
package dispatch

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import assertions.Assert
import auth.User
import callbacks.CallbackRunnable
import camera.CameraSession
import camera.PreviewRequest
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.remote.RemoteStore
import components.LazySet
import core.DeferredRunnable
import core.FirestoreClient
import core.SyncEngine
import immutable.KeySet
import inject.Provider
import keys.DocumentKey
import lambdas.LambdaRunnable
import local.MemoryIndexManager
import logging.Logger
import model.MutationBatch
import stream.AbstractStream
import tasks.CompletionSource
import java.util.Arrays
import java.util.concurrent.Callable

/**
 * target and argument are untyped and nullable; their meaning comes only from kind.
 */
class DispatchRunnable(val target: Any?, val kind: Int, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Reads the holder's current value and hands it to the callback passed as argument.
            0 -> {
                val holder = target as ValueHolder
                (argument as ValueHolder.Callback).onValue(holder.value())
                return
            }
            1 -> {
                val mediaControllerImplApi21 = target as androidx.media3.session.b0_2
                val mToken = argument as MediaSessionCompat.Token?
                mediaControllerImplApi21.a = MediaControllerCompat(null, mToken)
                // always fails once the controller is stored
                throw NullPointerException()
            }
            2 -> {
                val command = target as Runnable?
                androidx.appcompat.app.k_2.h(argument)
                // fails before the command can run
                throw NullPointerException()
            }
            3 -> {
                // adds the provider while the set is not yet built, its value afterwards
                synchronized(target as LazySet) {
                    // The null check and the chosen add both run while holding the set's lock, so
                    // another block synchronized on the same set cannot run between them.
                    if ((target as LazySet).values == null) {
                        (target as LazySet).providers.add(argument as Provider)
                    } else {
                        (target as LazySet).values.add((argument as Provider).get())
                    }
                }
                return
            }
            4 -> {
                // Credential changes need an existing sync engine, and hardAssert checks for it
                // with this message.
                Assert.hardAssert((target as FirestoreClient).syncEngine != null, "SyncEngine not yet initialized")
                Logger.log(1, "FirestoreClient", "Credential changed. Current user: %s", (argument as User).uid)
                val mCredentialUser = argument as User
                val syncEngine: SyncEngine = (target as FirestoreClient).syncEngine
                // True only when the new user is not equal to the current one; an unchanged user
                // skips straight to the stream restart below.
                val mIsPrimary = !syncEngine.currentUser.equals(mCredentialUser)
                syncEngine.currentUser = mCredentialUser
                if (mIsPrimary) {
                    // fire callback with cancelled exception for pending user tasks
                    val pendingCallbacks = syncEngine.pendingWritesCallbacks
                    // Every callback in every entry gets a CANCELLED FirebaseFirestoreException,
                    // and the map is cleared afterwards so later waits start from an empty map.
                    for (entry in pendingCallbacks.entries) {
                        for (callback in entry.value as List<*>) {
                            val code = FirebaseFirestoreException.Code.CANCELLED
                            (callback as CompletionSource).setException(
                                FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.", code)
                            )
                        }
                    }
                    pendingCallbacks.clear()

                    val mIndexManager: MemoryIndexManager = syncEngine.localStore
                    // Loading before setUser captures the previous user's batches, and the second
                    // load after both start steps captures the new user's, so documents touched by
                    // either user are refreshed.
                    val userMutations: List<MutationBatch> = mIndexManager.mutationQueue.loadAllBatches()

                    // indexManager transitions to the new user.
                    mIndexManager.setUser(mCredentialUser)

                    // Both start steps run after setUser, so they work against the new user; the
                    // index manager starts before the mutation queue.
                    mIndexManager.persistence.runTransaction(LambdaRunnable(6, mIndexManager), "Start IndexManager")
                    mIndexManager.persistence.runTransaction(CallbackRunnable(4, mIndexManager), "Start MutationQueue")

                    val indexedMutations: List<MutationBatch> = mIndexManager.mutationQueue.loadAllBatches()

                    // insert returns a set that is reassigned on each pass; for example, an old
                    // batch with keys a and b plus a new batch with key c gives a set of a, b and
                    // c.
                    var affectedDocumentKeys: KeySet = DocumentKey.EMPTY_KEY_SET
                    for (batches in Arrays.asList(userMutations, indexedMutations)) {
                        for (batch in batches) {
                            for (mutation in batch.mutations) {
                                affectedDocumentKeys = affectedDocumentKeys.insert(mutation.key)
                            }
                        }
                    }

                    // Documents for all affected keys are read again and emitted as new snapshots,
                    // with null as the second argument.
                    syncEngine.emitNewSnapshots(mIndexManager.localDocuments.getDocuments(affectedDocumentKeys), null)
                }

                val remoteStore: RemoteStore = syncEngine.remoteStore

                // restart streams for the new credential
                if (remoteStore.f) {
                    Logger.log(1, "RemoteStore", "Restarting streams for new credential.")
                    remoteStore.d()
                }
                return
            }
            5 -> {
                // Logs the message with the outer stream's class name and its identity hash in
                // hex, then forwards the message to that stream's onNext.
                val response = (target as AbstractStream.StreamObserver).`this$0`
                val responseClass = response.javaClass.simpleName
                val responseId: Any = System.identityHashCode(response)
                val message = argument
                Logger.log(1, responseClass, "(%x) Stream received: %s", responseId, message)
                response.onNext(message)
                return
            }
            6 -> {
                val callback = target as CompletionSource
                val runnable = argument as Callable<*>
                // The callable's result completes the source; any Exception fails the source and
                // is then rethrown wrapped in a RuntimeException, so run itself ends with that
                // failure too.
                try {
                    callback.setResult(runnable.call())
                } catch (e: Exception) {
                    callback.setException(e)
                    throw RuntimeException(e)
                }
                return
            }
            else -> {
                val cam = target as CameraSession
                val req = argument as PreviewRequest

                // A closed session only logs and returns; an open one queues a DeferredRunnable of
                // kind 4 carrying the request on the session thread, so the request is made later
                // on that thread rather than here.
                if (!cam.opened) {
                    Log.d("d", "Camera is closed, not requesting preview")
                    return
                }

                val requestCallback = DeferredRunnable(cam, 4, req)
                cam.thread.enqueue(requestCallback)
            }
        }
    }
}
