package app.dalvaza.adapter2

import app.binding.HistoryEventBonusBinding
import app.dalvaza.adapter.DalvaZaEventItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import app.common.util.updateText
import com.welteza.app.model.uiValue

class EventViewHolder(
    binding: HistoryEventBonusBinding
): ItemViewHolder<DalvaZaEventItem, HistoryEventBonusBinding>(binding) {


    override fun bind(listItem: ListItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val item = listItem as DalvaZaEventItem

        val payload = payloads[ItemKeys.key(item)] as? DalvaZaEventItem ?: item

        val event = payload.event

        // An empty event name gives just the championship. Otherwise "Final" and "Cup" give
        // "Final. Cup".
        val fullName = if (event.eventName.isNotEmpty()) "${event.eventName}. ${event.champName}" else event.champName
        binding.nameTextView.updateText(fullName)

        binding.valueTextView.updateText(event.coefficient.uiValue)
    }
}
