/*
 * Contract for starting to enqueue work, given a context and a processNow flag.
 */
package worker

import android.content.Context

interface WorkEnqueuer {

    fun beginEnqueueingWork(context: Context, processNow: Boolean)
}
