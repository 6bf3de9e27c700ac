/*
 * Sets the divider's margin for a spacing row: the item's uiSpace goes through SpaceSizes, built
 * lazily from the holder's context, to a pixel size.
 */
package app.transactions.view

import app.binding.ConstraintDividerBinding
import app.common.util.getHolderContext
import app.common.util.setDividerMargin
import adapter.ItemViewHolder
import adapter.getKey
import app.transactions.items.TransactionLoadItem
import app.ui.card.SpaceSizes

internal class AmountHolder(binding: ConstraintDividerBinding) : ItemViewHolder<TransactionLoadItem, ConstraintDividerBinding>(binding) {

    private val formatter: SpaceSizes by lazy { SpaceSizes(getHolderContext()) }

    override fun bind(item: TransactionLoadItem, listener: Any?, payloads: HashMap<Any, Any>) {
        // An item stored in payloads under this item's key wins; a missing or wrongly typed entry
        // falls back to item.
        val newItem = payloads[item.getKey()] as? TransactionLoadItem ?: item
        binding.divider.setDividerMargin(formatter.getPixelSize(newItem.uiSpace))
    }
}
