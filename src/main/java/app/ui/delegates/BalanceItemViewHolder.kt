/*
 * Binds a BonusTextItem's text into a text-row title, preferring a newer item passed in the
 * payloads under the same key.
 */
package app.ui.delegates

import app.binding.TextRowBinding2
import app.common.util.ViewUtils
import app.ui.bonusitems.BonusTextItem
import java.util.HashMap
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
internal class BalanceItemViewHolder(binding: TextRowBinding2) :
    ItemViewHolder<BonusTextItem, TextRowBinding2>(binding) {

    override fun bind(item: ListItem, listener: Any?, payloads: HashMap<Any, Any>) {
        // Any other ListItem type throws ClassCastException here.
        val initialItem = (item as BonusTextItem)
        val key = ItemKeys.keyOf(initialItem)

        val item = (payloads[key] as? BonusTextItem) ?: initialItem
        ViewUtils.setText(binding.titleText, item.text)
    }
}
