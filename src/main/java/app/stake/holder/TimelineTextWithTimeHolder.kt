/*
 * Shows a home competitor substitution as a time label and two description texts of an outcome row
 * through bindSubstitution. A payload item under this item's key overrides the bound one. The time
 * background is the timeline color of the event's sport theme.
 */
package app.stake.holder

import app.stake.items.CompetitorHomeSubstitutionItem
import app.timeline2.bindSubstitution
import com.welteza.app.model.findSportUIModel

import java.util.HashMap

import adapter.ItemViewHolder
import adapter.payloadKey

import app.binding.OutcomeRowBinding

class TimelineTextWithTimeHolder(binding: OutcomeRowBinding) : ItemViewHolder<CompetitorHomeSubstitutionItem, OutcomeRowBinding>(binding) {

    override fun bind(item: CompetitorHomeSubstitutionItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // An updated item sent in the payloads takes precedence.
        val realItem = payloads[item.payloadKey()] as? CompetitorHomeSubstitutionItem ?: item
        // The sport is looked up on each bind, so the color always matches the shown item's
        // sportId.
        val color = findSportUIModel(realItem.item.sportId).sportColor.getTheme().timelineColor
        bindSubstitution(
            timeBgColor = color,
            timeTextView = binding.time,
            timelineItem = realItem.item,
            description1TextView = binding.description1Text,
            description2TextView = binding.description2Text
        )
    }
}
