/*
 * Shows a history entry's coefficient as its UI value string in one text view. A CoefficientItem
 * stored in the payload map under the item's key is used in preference to the bound list item.
 */
package app.ui.history

import app.binding.HistoryEventBonusBinding
import app.common.util.setTextOrHide
import app.history2.CoefficientItem
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.key
import com.welteza.app.model.getUiValue

class CoefficientViewHolder(
    binding: HistoryEventBonusBinding
) : ItemViewHolder<CoefficientItem, HistoryEventBonusBinding>(
    binding
) {
    override fun bind(listItem: ListItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        var item = listItem as CoefficientItem
        item = payloads[item.key] as? CoefficientItem ?: item

        binding.valueTextView.setTextOrHide(item.coefficient.getUiValue())
    }
}
