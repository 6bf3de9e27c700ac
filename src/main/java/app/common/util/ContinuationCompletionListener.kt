/*
 * Resumes the held continuation with null when a Play services task is cancelled.
 */
package app.common.util

import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationCompletionListener(private val continuation: Continuation<Any?>) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resume(null)
    }
}
