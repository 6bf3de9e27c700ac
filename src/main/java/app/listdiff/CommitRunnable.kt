/*
 * Commits a diff computed in the background, on the main thread, but only when no later list was
 * submitted after it was scheduled. In that case it swaps in the new list, dispatches the computed
 * changes to the adapter callback, and then notifies listeners and the commit callback.
 */
package app.listdiff

import androidx.recyclerview.widget.DiffUtil
import java.util.ArrayList

class CommitRunnable(
    private val listDiffer: ListDiffer<Any?>,
    private val runGeneration: Int,
    private val readOnlyList: List<Any?>,
    private val result: DiffUtil.DiffResult,
    private val commitCallback: Runnable?,
) : Runnable {
    override fun run() {
        // a newer list was submitted meanwhile, so this result is stale
        if (listDiffer.maxScheduledGeneration == runGeneration) {
            val previousList = ArrayList(listDiffer.readOnlyList)
            listDiffer.readOnlyList = readOnlyList

            result.dispatchUpdatesTo(listDiffer.updateCallback)
            listDiffer.notifyListeners(
                previousList,
                commitCallback,
            )
        }
    }
}
