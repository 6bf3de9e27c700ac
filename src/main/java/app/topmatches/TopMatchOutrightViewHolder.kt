/*
 * Binds one match row. The score text, status icons and the second score are chosen by the ordinal
 * of the match type, and then dividers, names and a formatted date are set. A tap on the score
 * layout sends the last bound match to the ScreenEventListener that bind stored, so taps before a
 * bind or without such a payload are ignored. The middle divider is shifted depending on whether
 * the match is in favourites, with animation only when the effect flag in payloads is true. reset
 * clears the score layout's translation and the animating flag.
 */
package app.topmatches

import android.view.View
import app.binding.MatchDetailBinding
import app.common.util.applyVisibility
import app.common.util.getHolderString
import app.common.util.holderContext
import app.common.util.setOnClickAction
import app.common.util.setTextOrHide
import app.common.util.setVisible
import app.drive.Match
import com.welteza.app.model.MatchStatus
import app.main.items.TopMatchOutrightItem
import app.ui.callbacks2.ScreenEventListener
import app.ui.card.RelativeDateFormatterWithFallback
import com.welteza.app.kz.R
import com.welteza.app.model.applyOnlySingleBets
import com.welteza.app.model.wasStarted
import adapter.ItemViewHolder
import adapter.key
class TopMatchOutrightViewHolder(binding: MatchDetailBinding) :
    ItemViewHolder<TopMatchOutrightItem, MatchDetailBinding>(binding) {

    private var listener: ScreenEventListener? = null

    /**
     * Last bound match. The click handler in init reads it.
     */
    internal var match: Match? = null

    /**
     * Lazy, so the completed-match string is read only when a type-2 match with a blank comment
     * first needs it.
     */
    private val matchCompletedText by lazy { getHolderString(R.string.match_completed) }

    private val timeFormatter = RelativeDateFormatterWithFallback(holderContext)

    /**
     * Set back to false by resetState; nothing in this class sets it to true.
     */
    internal var animating = false

    // The item's flags as LiveMatchesItemsProvider fills them: isFirst = has video, isLast = has
    // timeline, isHighlighted = first row, isSelected = markets shown, isEnabled = not the last row.
    override fun bind(item: TopMatchOutrightItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val item2 = payloads[item.key()] as? TopMatchOutrightItem ?: item
        listener = payload as? ScreenEventListener
        match = item2.match

        val match = item2.match

        // Ordinals outside 0..2 match no branch here, and the score text and icons keep whatever
        // the previous bind left.
        match.type.ordinal.let { type ->
            when (type) {
                0 -> {
                    // For type 0 the comment goes into the home score view after
                    // applyOnlySingleBets, and that view is hidden when the result is blank.
                    val awayScoreString = match.matchInfo.comment.applyOnlySingleBets(match, holderContext)
                    binding.homeScoreText.setTextOrHide(awayScoreString)
                    val homeScoreVisibility = awayScoreString.isNotBlank()
                    binding.homeScoreText.setVisible(homeScoreVisibility)

                    binding.statusIcon.setVisible(item2.isFirst)
                    binding.homeIcon.setVisible(match.status != MatchStatus.NORMAL)
                    binding.awayIcon.setVisible(item2.isLast)
                }

                2 -> {
                    var scoreText = match.matchInfo.comment.applyOnlySingleBets(
                        match,
                        holderContext
                    )
                    // Type 2 falls back to the completed-match string when the comment is blank,
                    // and all three icons are hidden.
                    if (scoreText.isBlank()) {
                        scoreText = matchCompletedText
                    }
                    binding.homeScoreText.setTextOrHide(scoreText)
                    binding.homeScoreText.setVisible(scoreText.isNotBlank())
                    binding.statusIcon.setVisible(false)
                    binding.homeIcon.setVisible(false)
                    binding.awayIcon.setVisible(false)
                }

                1 -> {
                    with(match) {
                        var scoreText =
                            matchInfo.comment.applyOnlySingleBets(match, holderContext)
                        // Only a started match merges the time into the score. A match that has
                        // not started shows the comment alone.
                        if (wasStarted()) {
                            val statusText = matchInfo.time
                            val hasStatus = statusText.isNotBlank()
                            val hasScore = scoreText.isNotBlank()
                            // Time "45'" and score "1:0" give "45', 1:0". A time alone gives the
                            // time, and otherwise the score text is kept even if blank.
                            scoreText = if (hasStatus && hasScore) {
                                "$statusText, $scoreText"
                            } else if (hasStatus) {
                                statusText
                            } else {
                                scoreText
                            }
                        }

                        binding.homeScoreText.setTextOrHide(scoreText)
                        binding.homeScoreText.setVisible(scoreText.isNotBlank())

                        binding.statusIcon.setVisible(item2.isFirst)
                        binding.homeIcon.setVisible(status != MatchStatus.NORMAL)
                        binding.awayIcon.setVisible(item2.isLast)
                    }
                }
            }
        }

        binding.bottomDivider.setVisible(item2.isEnabled)
        binding.timeText.setTextOrHide(match.name)
        binding.homeTitleText.setTextOrHide(match.championship.name)
        // INVISIBLE keeps the top divider's space, so the row height does not change between
        // highlighted and plain rows.
        applyVisibility(if (item2.isHighlighted) View.VISIBLE else View.INVISIBLE, binding.topDivider)

        // for animation
        val expandAnimation =
            payloads["TopMatchOutrightItem_effect"] as? Boolean ?: false
        // Added favourites put the divider at 0. Otherwise it sits at offsetPx, the negated
        // smallSpace dimension, so 8 px becomes -8f.
        val middleTranslationX =
            if (item2.favouriteMatchUIModel.isAdded) 0f else offsetPx

        if (expandAnimation) {
            // The 100 ms animation starts from the divider's current translation, so it moves only
            // if that differs from the target.
            binding.middleDivider.animate().translationX(middleTranslationX).setDuration(100L)
                .start()
        } else {
            binding.middleDivider.translationX = middleTranslationX
        }

        // The away score shows only on selected rows of type 1 whose match has started. Here any
        // other ordinal throws instead of being skipped.
        val tempAwayScoreVisible =
            if (item2.isSelected) {
                when (match.type.ordinal) {
                    0 -> false
                    1 -> match.wasStarted()
                    2 -> false
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                false
            }
        val awayScoreVisibility = tempAwayScoreVisible
        binding.awayScoreText.setVisible(awayScoreVisibility)

        binding.awayTitleText.setTextOrHide(timeFormatter.format2(match.date))
    }

    override fun reset() {
        resetTranslation()
        resetState()
    }

    fun resetTranslation() {
        binding.scoreLayout.translationX = 0f
    }

    fun resetState() {
        animating = false
    }

    /**
     * Computed on first access, so reading resources waits until bind needs the offset.
     */
    private val offsetPx by lazy { -holderContext.resources.getDimensionPixelSize(R.dimen.smallSpace).toFloat() }

    init {
        binding.scoreLayout.setOnClickAction {
            // Copying the field into a local lets one snapshot pass both the null check and the
            // call.
            val match = match
            if (listener != null && match != null) {
                listener?.onEvent(match)
            }
        }
    }

}
