/*
 * Resumes the held continuation with null when a task fails, dropping the exception, so the
 * failure reaches the coroutine only as null.
 */
package app.common.util

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationFailureListener(private val continuation: Continuation<Any?>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(null)
    }
}
