/*
 * Binds a leader's event row. The root click listener is set once in init and reports whichever
 * event was bound last. bind uses the entry stored under the item's key in payloads when that
 * entry is a BestExpressEventViewItem, and falls back to the item itself. It then styles three
 * views from the event's bet result.
 */
package app.dalvaza.adapter2

import com.welteza.app.databinding.ItemBestExpressLeaderEventBinding
import app.dalvaza.EventClickListener
import app.dalvaza.adapter.BestExpressEventViewItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import app.common.util.setIconRes
import app.common.util.setOnClickAction
import app.common.util.updateText
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.model.applyView
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.uiValue

class BetResultViewHolder(
    binding: ItemBestExpressLeaderEventBinding
): ItemViewHolder<BestExpressEventViewItem, ItemBestExpressLeaderEventBinding>(binding) {

    /**
     * These fields are overwritten on every bind because the holder is reused. The click handler
     * reads them at click time.
     */
    private var leaderItem: BestExpressLeader.Item? = null
    private var clickListener: EventClickListener? = null

    init {
        binding.root.setOnClickAction {
            leaderItem?.let { clickListener?.onEventClick(it) }
        }
    }

    override fun bind(listItem: ListItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val item = listItem as BestExpressEventViewItem

        val payload = payloads[ItemKeys.key(item)] as? BestExpressEventViewItem ?: item

        val event = payload.event

        leaderItem = event
        // A listener that is not an EventClickListener becomes null, and clicks are then ignored.
        clickListener = listener as? EventClickListener

        val betResult = event.betResult
        // The same bet result styles all three views, so they stay consistent with each other.
        betResult.applyView(binding.result)
        betResult.applyView(binding.eventName)
        betResult.applyView(binding.eventValue)

        binding.matchName.updateText(event.matchName)
        binding.eventName.updateText(event.eventName)

        binding.champName.updateText(event.champName)

        binding.eventValue.updateText(event.coefficient.uiValue)

        // The icon is looked up by sportId on every bind.
        val icon = findSportUIModel(event.sportId).iconResId
        binding.sportImage.setIconRes(icon)
    }
}
