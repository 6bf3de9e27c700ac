/*
 * Lets the user reorder selected sport rows by vertical drag and saves the new order of selected
 * sport ids. getMovementFlags lets only selected SportExpandViewHolder rows be dragged. onMove
 * swaps entries in the adapter's differ list and notifies the adapter. onMoved then reads that
 * same list and stores the selected ids in the repository. Swiping is disabled.
 */
package app.velritix

import sportitems.SportExpandItem
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.listdiff.ItemAdapter
import app.ui.sport.SportExpandViewHolder
import java.util.Collections

class SportsDragCallback(
        private val adapter: ItemAdapter,
        private val configureSportsViewModel: ConfigureSportsViewModel
): ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Unselected rows get no flags, so they cannot be picked up.
        val dragFlags = if (viewHolder.isSelectedHolder()) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (!viewHolder.isSelectedHolder()) {
            return false
        }

        if (!target.isSelectedHolder()) {
            return false
        }

        val targetPosition = target.absoluteAdapterPosition
        val rawStart = viewHolder.absoluteAdapterPosition

        val result = rawStart.swapItems(targetPosition)

        // The adapter is told of the move only when the swap returned true.
        if (result) {
            adapter.notifyItemMoved(rawStart, targetPosition)
        }

        return true
    }

    override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)

        // The ids keep the list's current order, so the stored order follows the dragged rows;
        // non-sport and unselected items are dropped.
        adapter.differ.readOnlyList.filterIsInstance<SportExpandItem>().filter { it.isSelected }.map { it.sport.id }.also {
            configureSportsViewModel.configureSportsRepository.setSportIds(ArrayList(it))
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // will be ignored
    }

    private fun RecyclerView.ViewHolder.isSelectedHolder(): Boolean {
        return (this as? SportExpandViewHolder)?.item?.isSelected == true
    }

    /**
     * Moves the item at this position to toPosition through adjacent swaps, shifting the items
     * between by one; for example, 1 to 3 swaps (1,2) then (2,3). Any exception thrown by a swap
     * yields false.
     */
    private fun Int.swapItems(toPosition: Int): Boolean {
        val list = adapter.differ.readOnlyList

        return runCatching {
            if (this < toPosition) {
                for (i in this until toPosition) {
                    Collections.swap(list, i, i + 1)
                }
            } else {
                for (i in this downTo toPosition + 1) {
                    Collections.swap(list, i, i - 1)
                }
            }
            true
        }.getOrDefault(false)
    }
}
