/*
 * Holds the committed list, the adapter update callback, change listeners and the generation
 * counter for one adapter. ItemAdapter.submitList and CommitRunnable write the list and counter,
 * and CommitRunnable runs on the main looper through MAIN_THREAD_EXECUTOR.
 */
package app.listdiff

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.ArrayList
import java.util.concurrent.Executor

class ListDiffer<T>(
    val config: DiffConfig<T>,
    updateCallback: AdapterListUpdateCallback,
) {
    /**
     * The callback is stored under the ListUpdateCallback interface, which is all that dispatch
     * and insert/remove calls need.
     */
    val updateCallback: ListUpdateCallback = updateCallback

    var readOnlyList: List<T> = listOf()

    val listeners: ArrayList<ListChangeListener<T>> = ArrayList()

    // incremented on every submitted list; results of older diffs are dropped
    var maxScheduledGeneration = 0

    /**
     * Simple callback, called after the list's state has changed.
     */
    fun interface ListChangeListener<T> {
        fun onCurrentListChanged()
    }

    /**
     * Listeners run first, in the order they were added, and the commit callback runs after them.
     */
    fun notifyListeners(
        oldList: ArrayList<T>,
        commitCallback: Runnable?,
    ) {
        for (listener in listeners) {
            listener.onCurrentListChanged()
        }
        commitCallback?.run()
    }

    class MainThreadExecutor : Executor {
        val mHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Handler.post queues the command on the main looper, so it runs later even when
            // called from the main thread.
            mHandler.post(command)
        }
    }

    companion object {
        val MAIN_THREAD_EXECUTOR: MainThreadExecutor = MainThreadExecutor()
    }
}
