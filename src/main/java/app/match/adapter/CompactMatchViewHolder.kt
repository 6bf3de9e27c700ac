package app.match.adapter

import app.binding.CompactMatchCardBinding
import app.common.util.getHolderString
import app.common.util.holderContext
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.common.util.updateText
import app.match.list.CompactMatchItem
import app.ui.callbacks2.AnimationOptionsProvider
import app.ui.callbacks2.CouponListener
import app.ui.callbacks2.ScreenEventListener
import app.ui.card.DebouncedClickListener
import app.ui.card.MatchIconsHolder
import app.ui.card.RelativeDateFormatterWithFallback
import com.welteza.app.kz.R
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.applyOnlySingleBets
import com.welteza.app.model.getScoreAsString
import com.welteza.app.model.wasStarted
import adapter.ItemKeys
import adapter.ListItem
import java.util.HashMap

/**
 * Compact card variant. Title, label and value rows are filled differently for each match type
 * ordinal.
 */
class CompactMatchViewHolder(
    binding: CompactMatchCardBinding,
) : BaseMatchViewHolder<CompactMatchItem, CompactMatchCardBinding>(binding, binding.matchStakesView) {

    /**
     * Built on first use and then reused, so rebinding this holder does not recreate the icon
     * holder, formatter or string.
     */
    private val views: Lazy<MatchIconsHolder> = lazy {
        binding.run {
            MatchIconsHolder(
                topTextView,
                videoImageView,
                linkedImageView,
                statusImageView,
                timelineImageView,
                favouriteImageView,
                statisticsImageView
            )
        }
    }

    private val timeFormatter: Lazy<RelativeDateFormatterWithFallback> = lazy {
        RelativeDateFormatterWithFallback(holderContext)
    }

    private val completedText: Lazy<String> = lazy {
        getHolderString(R.string.match_completed)
    }

    private var stakeChangesListener: ScreenEventListener? = null
    private var favouriteListener: AnimationOptionsProvider? = null

    init {
        binding.run {
            // Reads match and the listener when clicked, so the latest bind applies. Before the
            // first bind nothing fires.
            content.setOnClickAction { match?.let { stakeChangesListener?.onEvent(it) } }
            // Falls back to Presets.OFF when no match is bound or callbacks cannot resolve
            // options.
            val favClickListener = DebouncedClickListener({
                match
                    ?.let { favouriteListener?.resolveOptions(it) }
                    ?: AnimationOptionsProvider.Presets.OFF
            }, favouriteImageView, favouriteAddedLottieAnimationView)
            favouriteImageView.setOnClickListener(favClickListener)
        }
    }

    override fun bind(item: ListItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        item as CompactMatchItem
        val itemKey = ItemKeys.key(item)
        // A payload under this item's key replaces the item for a partial rebind. A value of any
        // other type is ignored.
        val castPayload = payloads[itemKey] as? CompactMatchItem
        val actualItem = castPayload ?: item
        // Read before match is overwritten; read afterwards it would always equal the new id.
        val prevMatchId = match?.id
        match = actualItem.match
        stakeChangesListener = callbacks as? ScreenEventListener
        favouriteListener = callbacks as? AnimationOptionsProvider
        binding.run {
            divider.setVisible(actualItem.showOdds)
            // Shadows the match property. After the assignment above, both hold actualItem.match.
            val match = actualItem.match
            subtitleText.updateText(match.name)
            // Match type by ordinal; 2 is a completed match
            when (actualItem.match.type.ordinal) {
                0 -> {
                    val dateString = timeFormatter.value.format2(match.date)
                    val matchInfo = match.matchInfo
                    val leftString =
                        matchInfo.comment.applyOnlySingleBets(actualItem.match, holderContext)
                    // Date and comment go on separate lines. A blank comment leaves only the date.
                    val resultString = if (leftString.isNotBlank()) {
                        "$dateString\n$leftString"
                    } else {
                        dateString
                    }
                    titleText.updateText(resultString)
                    // Cleared and hidden so that a score from an earlier bind of this holder does
                    // not remain.
                    labelText.updateText(null)
                    labelText.setVisible(false)
                    valueText.setVisible(false)
                }
                1 -> {
                    // Before the match has started only the date is shown, and the label and value
                    // rows are hidden.
                    if (!actualItem.match.wasStarted()) {
                        titleText.updateText(timeFormatter.value.format2(match.date))
                        labelText.updateText(null)
                        labelText.setVisible(false)
                        valueText.setVisible(false)
                    } else {
                        val matchInfo = actualItem.match.matchInfo
                        val addInfo = matchInfo.getScoreAsString()
                        labelText.updateText(addInfo)
                        labelText.setVisible(addInfo.isNotBlank())
                        val isTimeVisible = matchInfo.time.isNotBlank()
                        val leftString =
                            matchInfo.comment.applyOnlySingleBets(actualItem.match, holderContext)
                        val isCommentVisible = leftString.isNotBlank()
                        // Falls back to the formatted date when both time and comment are blank,
                        // instead of an empty title.
                        val text = when {
                            isTimeVisible && isCommentVisible -> "${matchInfo.time}, $leftString"
                            isTimeVisible -> matchInfo.time
                            isCommentVisible -> leftString
                            else -> timeFormatter.value.format2(match.date)
                        }
                        titleText.updateText(text)
                        // The value row is hidden only for the live screen; every other source
                        // shows it.
                        val leftVisible = actualItem.matchesFrom == MatchesFrom.LIVE_SCREEN
                        valueText.setVisible(leftVisible.not())
                    }
                }
                // The title shows the fixed completed string while the score moves to the label
                // row.
                2 -> {
                    val matchInfo = actualItem.match.matchInfo
                    val addInfo = matchInfo.getScoreAsString()
                    titleText.updateText(completedText.value)
                    labelText.updateText(addInfo)
                    labelText.setVisible(addInfo.isNotBlank())
                    valueText.setVisible(false)
                }
            }
            val payloadStakeChanges =
                payloads["MatchItem_stake_changes"] as? StakeChanges
            matchStakesView.setStakes(
                actualItem.stakes,
                callbacks as? CouponListener,
                payloadStakeChanges,
            )
            views.value.bindVisibility(actualItem)

            restoreScrollPosition(prevMatchId)
        }
    }
}
