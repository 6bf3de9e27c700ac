/*
 * Shows a history event's name and coefficient, taking the event from a keyed payload when one of
 * the matching type exists.
 */
package app.dalvaza.adapter2

import app.binding.HistoryEventBonusBinding
import app.dalvaza.adapter.BestExpressEventItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import app.common.util.updateText
import com.welteza.app.model.uiValue

class EventViewHolder(
    binding: HistoryEventBonusBinding
): ItemViewHolder<BestExpressEventItem, HistoryEventBonusBinding>(binding) {


    override fun bind(listItem: ListItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val item = listItem as BestExpressEventItem

        val payload = payloads[ItemKeys.key(item)] as? BestExpressEventItem ?: item

        val event = payload.event

        // With eventName "Total" and champName "League" the text is "Total. League". An empty
        // eventName leaves only "League".
        val fullName = if (event.eventName.isNotEmpty()) "${event.eventName}. ${event.champName}" else event.champName
        binding.nameTextView.updateText(fullName)

        binding.valueTextView.updateText(event.coefficient.uiValue)
    }
}
