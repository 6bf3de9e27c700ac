/*
 * Runs one of four actions chosen by what, casting obj and arg1 to the types that action needs, so
 * a mismatched pair fails with ClassCastException inside run. Values 0, 2 and 3 have their own
 * branches, and every other value, 1 included, falls to the last branch.
 */
package tasks

import android.app.Activity
import android.os.StrictMode
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import threads.ThreadSettings

class ActionTask(
    private val obj: Any,
    private val what: Int,
    private val arg1: Any?,
) : Runnable {
    override fun run() {
        when (what) {
            0 -> {
                val popLifecycleProcessor = obj as ErrorEvents.Dispatcher
                val exception = arg1 as Exception
                popLifecycleProcessor.listener.onError(exception)
            }
            2 -> {
                // The priority and any StrictMode policy are set on the current thread before the
                // runnable runs so that it executes under them, and neither is restored
                // afterwards.
                val pop = obj as ThreadSettings
                val runnable = arg1 as Runnable
                android.os.Process.setThreadPriority(pop.priority)
                val threadPolicy = pop.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            3 -> {
                val bottomSheetBehavior = obj as BottomSheetBehavior<*>
                val bottomSheetView = arg1 as View
                bottomSheetBehavior.I(bottomSheetView.measuredHeight)
            }
            else -> {
                val setUserInteractiveViewId = obj as io.sentry.android.core.b_2
                val viewId = arg1 as Activity
                setUserInteractiveViewId.a.a.c(viewId)
            }
        }
    }
}
