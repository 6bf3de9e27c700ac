/*
 * Suspends a coroutine until a Google Play services Task finishes. The outcome becomes a return
 * value, a thrown exception or a cancellation.
 */
package app.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

object TaskAwaiter {
    @JvmStatic
    suspend fun <T : Any> await(task: Task<T>): T {
        // A finished task is read at once, with no listener. A stored exception is checked before
        // the cancelled flag, in the same order TaskContinuation uses.
        if (task.isComplete) {
            val e = task.exception
            if (e == null) {
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                } else {
                    @Suppress("UNCHECKED_CAST")
                    return task.result as T
                }
            } else {
                throw e
            }
        }

        // DirectExecutor runs the listener on the thread that completes the task.
        return suspendCancellableCoroutine { cont ->
            task.addOnCompleteListener(DirectExecutor, TaskContinuation<T>(cont))
        }
    }
}
