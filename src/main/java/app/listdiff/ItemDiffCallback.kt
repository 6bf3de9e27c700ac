package app.listdiff

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(
    private val oldList: List<Any?>,
    private val newList: List<Any?>,
    private val listDiffer: ListDiffer<Any?>,
) : DiffUtil.Callback() {

    /**
     * Two nulls count as the same item. Exactly one null throws AssertionError, because the item
     * callback only takes non-null items.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem?.let { old ->
            newItem?.let { new ->
                listDiffer.config.itemCallback.a(old, new)
            }
        } ?: if (oldItem == null && newItem == null) {
            true
        } else {
            throw AssertionError()
        }
    }

    /**
     * Unlike a, a single null returns false instead of throwing, and two nulls return true.
     */
    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return oldItem?.let { old ->
            newItem?.let { new ->
                listDiffer.config.itemCallback.b(old, new)
            } ?: false
        } ?: (oldItem == null && newItem == null)
    }

    override fun e(): Int {
        return oldList.size
    }

    override fun d(): Int {
        return newList.size
    }

    /**
     * Any null item throws here, even when both are null, unlike a and b.
     */
    override fun c(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        return listDiffer.config.itemCallback.c(oldItem, newItem)
    }
}
