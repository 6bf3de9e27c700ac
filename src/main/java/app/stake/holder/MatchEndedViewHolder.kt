/*
 * Shows a "match ended" label, followed by the score display in parentheses when one is present.
 */
package app.stake.holder

import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import app.binding.LabelBinding
import com.welteza.app.util.bindText
import app.common.util.getHolderString
import app.stake.items.MatchEndedItem
import com.welteza.app.kz.R
import java.util.HashMap

internal class MatchEndedViewHolder(
    binding: LabelBinding
) : ItemViewHolder<MatchEndedItem, LabelBinding>(binding) {

    /**
     * Resolved on first use and then reused for every later bind of this holder.
     */
    private val matchEndedText by lazy {
        getHolderString(R.string.timeline_type_match_ended)
    }

    override fun bind(item: ListItem, callback: Any?, payloadMap: HashMap<Any, Any>) {
        val itemState = payloadMap[ItemKeys.payloadKey(item)] as? MatchEndedItem ?: item as MatchEndedItem

        val timeline = itemState.item

        // A null score and a blank display string both fall back to the plain label; "2:1" gives
        // "<label> (2:1)".
        val score = timeline.score?.display ?: ""
        if (score.isBlank()) {
            binding.labelText.bindText(matchEndedText)
        } else {
            binding.labelText.bindText("$matchEndedText ($score)")
        }
    }

}
