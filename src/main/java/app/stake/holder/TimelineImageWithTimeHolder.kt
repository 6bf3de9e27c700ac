/*
 * Binds a home timeline item's event into a multi-text row's image, time, score, title and
 * description views through bindTimelineItem. When the payloads hold a newer item under this
 * item's key, that item is shown instead. The time background uses the timeline color of the
 * event's sport theme.
 */
package app.stake.holder

import app.stake.items.HomeTimelineItem
import app.timeline2.bindTimelineItem
import com.welteza.app.model.findSportUIModel

import java.util.HashMap

import adapter.ItemViewHolder
import adapter.payloadKey

import app.binding.MultiTextRowBinding

class TimelineImageWithTimeHolder(binding: MultiTextRowBinding) : ItemViewHolder<HomeTimelineItem, MultiTextRowBinding>(binding) {

    override fun bind(item: HomeTimelineItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // An updated item sent in the payloads takes precedence.
        val realItem = payloads[item.payloadKey()] as? HomeTimelineItem ?: item
        val timelineItem = realItem.item
        // The sport is resolved per bind from the event's sportId, so a rebound holder picks up
        // the new sport's color.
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
