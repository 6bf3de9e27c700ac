/*
 * Links a Task completion callback to a suspended coroutine. A task exception resumes the
 * coroutine with that exception, and a cancelled task cancels it. Otherwise the coroutine resumes
 * with the task result.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TaskContinuation<T : Any>(private val continuation: CancellableContinuation<T>) :
    OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(exception)
        }
    }
}
