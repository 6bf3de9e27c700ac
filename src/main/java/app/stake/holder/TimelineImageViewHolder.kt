/*
 * Binds an away timeline item's event into the stats panel's image, time, score, title and
 * description views through bindTimelineItem. An item found in the payloads is used in place of
 * the bound one. The time background takes the timeline color from the theme of the event's sport.
 */
package app.stake.holder

import app.stake.items.AwayTimelineItem
import app.timeline2.bindTimelineItem
import com.welteza.app.model.findSportUIModel

import java.util.HashMap

import adapter.ItemViewHolder
import adapter.payloadKey

import app.binding.StatsPanelBinding

class TimelineImageViewHolder(binding: StatsPanelBinding) : ItemViewHolder<AwayTimelineItem, StatsPanelBinding>(binding) {

    override fun bind(item: AwayTimelineItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // An updated item sent in the payloads takes precedence.
        val realItem = payloads[item.payloadKey()] as? AwayTimelineItem ?: item
        val timelineItem = realItem.item
        // The sport is looked up again on every bind, so the color follows the sportId of the
        // current item.
        val color = findSportUIModel(timelineItem.sportId).sportColor.getTheme().timelineColor
        bindTimelineItem(
            imageView = binding.imageView,
            timeTextView = binding.timeTextView,
            timelineItem = timelineItem,
            timeBgColor = color,
            scoreTextView = binding.scoreTextView,
            titleTextView = binding.titleTextView,
            descriptionTextView = binding.descriptionTextView
        )
    }
}
