/*
 * Writes a timeline event title, coloured with the sport's timeline colour, for events without
 * competitors.
 */
package app.stake.holder

import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import binding.NoCompetitorTimelineBinding
import com.welteza.app.util.bindText
import app.common.util.bindTextRes
import app.common.util.getHolderString
import app.stake.items.NoCompetitorTimelineItem
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.showScore
import com.welteza.app.model.titleTextResId
import java.util.HashMap

internal class TimelineViewHolder(
    binding: NoCompetitorTimelineBinding,
) : ItemViewHolder<NoCompetitorTimelineItem, NoCompetitorTimelineBinding>(binding) {

    override fun bind(item: ListItem, callback: Any?, payloadMap: HashMap<Any, Any>) {
        val itemState = payloadMap[ItemKeys.payloadKey(item)] as? NoCompetitorTimelineItem ?: item as NoCompetitorTimelineItem

        val event = itemState.event

        // The score is added only for event types that allow it and only when its display text is
        // not blank, for example "<title> (1:0)"; every other case shows the title resource alone.
        if (event.type.showScore) {
            val score = event.score?.display ?: ""
            if (score.isBlank()) {
                binding.titleTextView.bindTextRes(event.type.titleTextResId)
            } else {
                binding.titleTextView.bindText(
                    "${getHolderString(event.type.titleTextResId)} ($score)"
                )
            }
        } else {
            binding.titleTextView.bindTextRes(event.type.titleTextResId)
        }

        val timelineColor = findSportUIModel(event.sportId).sportColor.getTheme().timelineColor
        // Set on every bind, so a recycled holder always takes the colour of the current event's
        // sport.
        binding.titleTextView.setBackgroundColor(timelineColor)
    }

}
