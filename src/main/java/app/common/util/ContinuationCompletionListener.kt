package app.common.util

import com.google.android.gms.tasks.OnCanceledListener as b_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationCompletionListener(private val continuation: Continuation<Any?>) : b_2 {
    /**
     * Resumes with null. This must happen only once per continuation, or resume throws.
     */
    override fun onCanceled() {
        continuation.resume(null)
    }
}
