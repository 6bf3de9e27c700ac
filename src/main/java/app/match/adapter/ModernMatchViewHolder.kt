package app.match.adapter

import com.welteza.app.kz.R
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.applyOnlySingleBets
import com.welteza.app.model.isOutright
import com.welteza.app.model.wasStarted
import app.binding.MatchStakesBinding
import app.common.util.bindMinimumWidth
import app.common.util.bindTextOptionalOrHide
import com.welteza.app.util.bindVisibility
import app.common.util.getHolderContext
import app.common.util.getHolderString
import app.common.util.setOnClickAction
import app.drive.Match
import com.welteza.app.model.MatchType
import app.match.list.ModernMatchItem
import app.ui.callbacks2.AnimationOptionsProvider
import app.ui.callbacks2.CouponListener
import app.ui.callbacks2.ScreenEventListener
import app.ui.card.DebouncedClickListener
import app.ui.card.MatchIconsHolder
import app.ui.card.RelativeDateFormatterWithFallback
import adapter.payloadKey
import java.util.HashMap
import kotlin.math.roundToInt

class ModernMatchViewHolder(binding: MatchStakesBinding) :
    BaseMatchViewHolder<ModernMatchItem, MatchStakesBinding>(
        binding,
        binding.matchStakesView
    ) {

    var favouriteListener: ScreenEventListener? = null
    var favouriteStateProvider: AnimationOptionsProvider? = null

    init {
        // Reads match at click time, so clicks always report the most recently bound match.
        binding.innerLayout.setOnClickAction { match?.let { favouriteListener?.onEvent(it) } }
        binding.favouriteImageView.setOnClickListener(
            DebouncedClickListener(
                action = {
                    match?.let { favouriteStateProvider?.resolveOptions(it) }
                        ?: AnimationOptionsProvider.Presets.OFF
                },
                binding.favouriteImageView, binding.favouriteAddedLottieAnimationView
            )
        )
    }

    override fun bind(item: ModernMatchItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        // A copy of the item stored in the payloads under its key takes precedence over the item
        // passed in.
        val item = payloads[payloadKey(item)] as? ModernMatchItem ?: item

        // Read before match is replaced, so the scroll position can be restored against the
        // previously bound match id.
        val oldId = match?.id
        val newMatch = item.match.also { match = it }

        // Re-read on every bind; callbacks that don't implement these interfaces leave them null,
        // and clicks then do nothing.
        favouriteListener = callbacks as? ScreenEventListener
        favouriteStateProvider = callbacks as? AnimationOptionsProvider
        val couponListener = callbacks as? CouponListener
        // Stake changes arrive only through this payload key; without it the stakes view gets
        // null.
        val updatedStakeChanges = payloads["MatchItem_stake_changes"] as? StakeChanges

        binding.separatorView bindVisibility item.showOdds

        binding.firstText bindTextOptionalOrHide if (newMatch.isOutright) {
            newMatch.name
        } else {
            newMatch.team1Name
        }

        binding.secondText bindTextOptionalOrHide if (newMatch.isOutright) {
            null
        } else {
            newMatch.team2Name
        }
        // Visibility depends only on outright status and is set after the text.
        binding.secondText bindVisibility !newMatch.isOutright

        val matchesFrom = item.matchesFrom
        val matchInfo = newMatch.matchInfo
        val statusText: String = when (newMatch.type) {
            MatchType.LINE -> {
                bindResult(null)
                newMatch.matchInfo.comment.applyOnlySingleBets(newMatch, getHolderContext())
            }

            MatchType.LIVE -> {
                // A score match that hasn't started shows no score and an empty status.
                if (newMatch.wasStarted().not()) {
                    bindResult(null)
                    ""
                } else {
                    when (matchesFrom) {
                        MatchesFrom.LIVE_SCREEN,
                        MatchesFrom.FAVOURITES_SCREEN,
                        MatchesFrom.CHAMP_MATCHES_SCREEN -> {
                            bindResult(matchInfo.score)
                            val time = matchInfo.time
                            val hasTime = time.isNotBlank()
                            val statusAppliedComment =
                                matchInfo.comment.applyOnlySingleBets(newMatch, getHolderContext())
                            val hasComment = statusAppliedComment.isNotBlank()
                            // For example, time "12:30" and comment "Break" give "12:30, Break".
                            if (hasTime && hasComment) {
                                "$time, $statusAppliedComment"
                            } else if (hasTime) {
                                time
                            } else {
                                statusAppliedComment
                            }
                        }

                        // Search results never show a live score or status, even for started
                        // matches.
                        MatchesFrom.SEARCH_SCREEN -> {
                            bindResult(null)
                            ""
                        }
                    }
                }
            }

            MatchType.RESULTS -> {
                bindResult(matchInfo.score)
                completedText
            }
        }

        binding.leftText bindTextOptionalOrHide statusText
        binding.leftText bindVisibility statusText.isNotBlank()

        val wasStarted = when (newMatch.type) {
            MatchType.LINE -> false
            MatchType.LIVE -> newMatch.wasStarted()
            MatchType.RESULTS -> false
        }
        // Shown only for started score matches, and never on the live screen.
        binding.rightText bindVisibility (wasStarted && when (matchesFrom) {
            MatchesFrom.LIVE_SCREEN -> false
            MatchesFrom.FAVOURITES_SCREEN,
            MatchesFrom.CHAMP_MATCHES_SCREEN,
            MatchesFrom.SEARCH_SCREEN -> true
        })

        binding.titleText bindTextOptionalOrHide titleFormatter.format2(newMatch.date)
        binding.matchStakesView.setStakes(item.stakes, couponListener, updatedStakeChanges)

        itemViews.bindVisibility(item)

        // Uses the id captured before this bind.
        restoreScrollPosition(oldId)
    }

    /**
     * Null hides both score texts; otherwise both get the same minimum width so they line up. For
     * example, with a minimum width of 40, padding of 8 per side, and texts measuring 30 and 20,
     * both texts become 46 wide.
     */
    fun bindResult(resultStrings: Pair<String, String>?) {
        if (resultStrings == null) {
            binding.valueText bindTextOptionalOrHide null
            binding.valueText bindVisibility false
            binding.labelText bindTextOptionalOrHide null
            binding.labelText bindVisibility false
        } else {
            val (valueString, labelString) = resultStrings
            // Both score texts share the widest of the minimum width and the padded text widths
            val minWidth = maxOf(
                minWidthPx,
                paddingHorizontal * 2 + binding.valueText.paint.measureText(valueString).roundToInt(),
                paddingHorizontal * 2 + binding.labelText.paint.measureText(labelString).roundToInt(),
            )
            binding.valueText bindTextOptionalOrHide valueString
            binding.valueText bindMinimumWidth minWidth
            binding.valueText bindVisibility true
            binding.labelText bindTextOptionalOrHide labelString
            binding.labelText bindMinimumWidth minWidth
            binding.labelText bindVisibility true
        }
    }

    private val itemViews by lazy {
        MatchIconsHolder(
            binding.topTextView,
            binding.videoImageView,
            binding.linkedImageView,
            binding.statusImageView,
            binding.timelineImageView,
            binding.favouriteImageView,
            binding.statisticsImageView
        )
    }

    /**
     * Lazy because the holder context is needed, and it is read on first use.
     */
    private val titleFormatter by lazy { RelativeDateFormatterWithFallback(getHolderContext()) }
    private val paddingHorizontal by lazy {
        getHolderContext().resources.getDimensionPixelSize(R.dimen.modernScorePaddingHorizontal)
    }
    private val minWidthPx by lazy {
        getHolderContext().resources.getDimensionPixelSize(R.dimen.modernScoreMinWidth)
    }
    private val completedText by lazy { getHolderString(R.string.match_completed) }
}
