/*
 * Adapts two item lists to DiffUtil.Callback: each position pair is forwarded to the item callback
 * of the given ListDiffer, and null entries are handled here. List sizes are read directly from
 * the lists.
 */
package app.listdiff

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(
    private val oldList: List<Any?>,
    private val newList: List<Any?>,
    private val listDiffer: ListDiffer<Any?>,
) : DiffUtil.Callback() {

    /**
     * Two non-null items go to the item callback, and two nulls count as the same item. Exactly
     * one null throws AssertionError, which propagates out of calculateDiff on the background
     * thread.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem?.let { old ->
            newItem?.let { new ->
                listDiffer.config.itemCallback.areItemsTheSame(old, new)
            }
        } ?: if (oldItem == null && newItem == null) {
            true
        } else {
            throw AssertionError()
        }
    }

    /**
     * Unlike areItemsTheSame, a single null returns false instead of throwing, and two nulls return true.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return oldItem?.let { old ->
            newItem?.let { new ->
                listDiffer.config.itemCallback.areContentsTheSame(old, new)
            } ?: false
        } ?: (oldItem == null && newItem == null)
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Any null item throws here, even when both are null, unlike areItemsTheSame and areContentsTheSame.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        return listDiffer.config.itemCallback.getChangePayload(oldItem, newItem)
    }
}
