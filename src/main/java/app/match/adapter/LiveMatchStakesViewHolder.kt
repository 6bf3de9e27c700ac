/*
 * Binds a match card. Each bind picks the item from a keyed payload or falls back to the bound
 * item, stores its match, and casts the untyped callbacks to listener interfaces. It then fills
 * the text rows, visibility flags and stakes. Click handlers are set once in init and read match
 * and the listeners only when tapped, so they act on the most recently bound item.
 */
package app.match.adapter

import app.binding.MatchCardBinding
import app.common.util.getHolderString
import app.common.util.holderContext
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.common.util.updateText
import app.match.list.ClassicMatchItem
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

class LiveMatchStakesViewHolder(
    binding: MatchCardBinding,
) : BaseMatchViewHolder<ClassicMatchItem, MatchCardBinding>(binding, binding.matchStakesView) {

    /**
     * The icon views are wrapped on first use and the same holder is reused for every later bind.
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

    /**
     * Built from the holder context on first format and then kept for the life of this holder.
     */
    private val timeFormatter: Lazy<RelativeDateFormatterWithFallback> = lazy {
        RelativeDateFormatterWithFallback(holderContext)
    }

    private val completedText: Lazy<String> = lazy {
        getHolderString(R.string.match_completed)
    }

    /**
     * Each one stays null when callbacks doesn't implement its interface. A content tap then does
     * nothing, and a favourite tap falls back to Presets.OFF.
     */
    private var stakeChangesListener: ScreenEventListener? = null
    private var favouriteListener: AnimationOptionsProvider? = null

    init {
        binding.run {
            contentLayout.setOnClickAction { match?.let { stakeChangesListener?.onEvent(it) } }
            // Yields the options for a favourite tap: the listener's options for the current
            // match, or Presets.OFF when no match is bound or no listener is set.
            val favClickListener = DebouncedClickListener({
                match?.let { favouriteListener?.resolveOptions(it) }
                    ?: AnimationOptionsProvider.Presets.OFF
            }, favouriteImageView, favouriteAddedLottieAnimationView)
            favouriteImageView.setOnClickListener(favClickListener)
        }
    }

    override fun bind(item: ListItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        item as ClassicMatchItem
        val itemKey = ItemKeys.key(item)
        val castPayload = payloads[itemKey] as? ClassicMatchItem
        val actualItem = castPayload ?: item
        // Captured before match is reassigned, so restoreScrollPosition receives the previously
        // bound id rather than the new one.
        val prevMatchId = match?.id
        match = actualItem.match
        // One callbacks object may satisfy both casts. Any interface it lacks leaves that field
        // null until the next bind.
        stakeChangesListener = callbacks as? ScreenEventListener
        favouriteListener = callbacks as? AnimationOptionsProvider
        binding.run {
            dividerView.setVisible(actualItem.showOdds)
            thirdText.updateText(actualItem.match.name)

            val matchInfo = actualItem.match.matchInfo
            val addInfo = matchInfo.getScoreAsString()
            // The score line is hidden whenever the score string is blank.
            fourthText.updateText(addInfo)
            fourthText.setVisible(addInfo.isNotBlank())

            // Match type by ordinal; 2 is a completed match
            when (actualItem.match.type.ordinal) {
                0, 1 -> {
                    val isTimeVisible = matchInfo.time.isNotBlank()
                    val leftString =
                        matchInfo.comment.applyOnlySingleBets(actualItem.match, holderContext)
                    val isCommentVisible = leftString.isNotBlank()
                    // For example, time 45' with comment Break gives "45', Break". A blank time
                    // gives just the comment, and both blank give an empty string.
                    val firstString = when {
                        isTimeVisible && isCommentVisible -> "${matchInfo.time}, $leftString"
                        isTimeVisible -> matchInfo.time
                        else -> leftString
                    }
                    firstText.updateText(firstString)
                    // The row stays visible, even when empty, if a score string exists.
                    firstText.setVisible(firstString.isNotBlank() || addInfo.isNotBlank())
                }
                2 -> {
                    firstText.updateText(completedText.value)
                    firstText.setVisible(true)
                }
            }
            // Only an ordinal-1 match that wasStarted reports as started can show the second text.
            // An ordinal above 2 throws here, while the when above simply skips it.
            val isSecondVisible = when (actualItem.match.type.ordinal) {
                0 -> false
                1 -> actualItem.match.wasStarted()
                2 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            // The screen then filters the result. For example, a started ordinal-1 match shows it
            // from SEARCH_SCREEN but never from LIVE_SCREEN.
            val finalSecondVisible = isSecondVisible && when (actualItem.matchesFrom) {
                MatchesFrom.SEARCH_SCREEN -> true
                MatchesFrom.LIVE_SCREEN -> false
                MatchesFrom.FAVOURITES_SCREEN -> true
                MatchesFrom.CHAMP_MATCHES_SCREEN -> true
            }
            secondText.setVisible(finalSecondVisible)
            titleText.updateText(timeFormatter.value.format2(actualItem.match.date))
            // Stake changes arrive under a fixed string key, separate from the item-key payload.
            // The value is null when it is absent or of another type.
            val payloadStakeChanges =
                payloads["MatchItem_stake_changes"] as? StakeChanges
            matchStakesView.setStakes(
                actualItem.stakes,
                callbacks as? CouponListener,
                payloadStakeChanges,
            )
            views.value.bindVisibility(actualItem)

            // Runs last, after the stakes view has received its new data.
            restoreScrollPosition(prevMatchId)
        }
    }
}
