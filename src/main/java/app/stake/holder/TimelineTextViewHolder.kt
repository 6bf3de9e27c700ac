/*
 * Shows an away substitution event as a colored time label and two description lines through
 * bindSubstitution. A newer item in the payloads replaces the bound one. The time background takes
 * the timeline color of the theme of the event's sport.
 */
package app.stake.holder

import app.stake.items.AwaySubstitutionTimelineItem
import app.timeline2.bindSubstitution
import com.welteza.app.model.findSportUIModel

import java.util.HashMap

import adapter.ItemViewHolder
import adapter.payloadKey

import app.binding.AwaySubstitutionThreeTextBinding

class TimelineTextViewHolder(binding: AwaySubstitutionThreeTextBinding) : ItemViewHolder<AwaySubstitutionTimelineItem, AwaySubstitutionThreeTextBinding>(binding) {

    override fun bind(item: AwaySubstitutionTimelineItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // An updated item sent in the payloads takes precedence.
        val realItem = payloads[item.payloadKey()] as? AwaySubstitutionTimelineItem ?: item
        // The color is recomputed on every bind from the current item's sportId, so it is never
        // carried over from an earlier item.
        val color = findSportUIModel(realItem.item.sportId).sportColor.getTheme().timelineColor
        bindSubstitution(
            timeBgColor = color,
            timeTextView = binding.timeTextView,
            timelineItem = realItem.item,
            description1TextView = binding.description1TextView,
            description2TextView = binding.description2TextView
        )
    }
}
