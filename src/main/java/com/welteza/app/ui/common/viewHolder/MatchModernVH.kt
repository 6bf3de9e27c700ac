/*
 * Shows one match row in a list: team names or the outright name, live score and time, a third
 * info line, up to ten stake buttons, feature icons and a favourite star. Views are looked up once
 * at construction. Each bind stores the current match and callbacks, so the row and star taps,
 * wired once in init, act on whatever was bound last. A bind first takes a full item from the
 * payload map if one is there, then reads score-change flags and stake changes from the same map,
 * and leaves the stake, icon and divider work to MatchBinder.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.domain.auth.FavouritesRepository
import app.ui.callbacks2.AnimationOptionsProvider
import app.ui.card.DebouncedClickListener
import com.welteza.app.R
import app.drive.Match
import com.welteza.app.model.fullData
import com.welteza.app.model.fullDataExcludeScoreAndTime
import com.welteza.app.model.scoreByTeam
import com.welteza.app.model.isOutright
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.forMatch
import com.welteza.app.ui.common.event.MatchClick
import com.welteza.app.ui.common.event.StakeClick
import com.welteza.app.ui.common.item.MatchModernItem
import com.welteza.app.ui.common.other.MatchBinder
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindScoreChangedEffect
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.context
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MatchModernVH(view: View) : FlexibleViewHolder<MatchModernItem>(view), KoinComponent {

    /**
     * Resolved lazily through Koin; the environment decides at each bind whether coefficients are
     * shown as fractions.
     */
    private val olimpAppEnvironment: OlimpAppEnvironment by inject()
    private val favourites: FavouritesRepository by inject()

    private val stakesContainer: View = view.findViewById(R.id.match_modern_stakes_container)
    private val line1: TextView = view.findViewById(R.id.match_modern_line_1)
    private val line2: TextView = view.findViewById(R.id.match_modern_line_2)
    private val line3: TextView = view.findViewById(R.id.match_modern_line_3)
    private val matchTime: TextView = view.findViewById(R.id.match_modern_time)
    private val score1: TextView = view.findViewById(R.id.match_modern_score_1)
    private val score2: TextView = view.findViewById(R.id.match_modern_score_2)
    private val bottomDividerView: View = view.findViewById(R.id.match_modern_bottom_divider)
    private val commentIcon: ImageView = view.findViewById(R.id.match_modern_comment_icon)
    private val videoIcon: View = view.findViewById(R.id.match_modern_video_icon)
    private val statisticsIcon: View = view.findViewById(R.id.match_modern_statistics_icon)
    private val statusIcon: View = view.findViewById(R.id.match_modern_status_icon)
    private val timelineIcon: View = view.findViewById(R.id.match_modern_timeline_icon)
    private val favouriteIcon: AppCompatImageView = view.findViewById(R.id.favourite_image_view)

    /**
     * All three are replaced on every bind and are null until the first one, so taps before it do
     * nothing.
     */
    private var matchClick: MatchClick? = null
    private var favouriteListener: AnimationOptionsProvider? = null
    private var match: Match? = null
    /**
     * Ten stake views, built once in init from the ids below and reused by every bind.
     */
    private val stakes: List<MatchBinder.StakeItem>

    init {
        itemView.setDebounceOnClickListener {
            // The tap is dropped when the screen gave no MatchClick callback or no match is bound
            // yet.
            val matchClick = matchClick ?: return@setDebounceOnClickListener
            val match = match ?: return@setDebounceOnClickListener

            matchClick.matchClicked(match)
        }
        // The star hands its tap on as the new rows' holders do (LiveMatchStakesViewHolder).
        favouriteIcon.setOnClickListener(DebouncedClickListener({
            // Options come from the current screen for the match bound last; with no match or no
            // provider the OFF preset is used.
            match?.let { favouriteListener?.resolveOptions(it) } ?: AnimationOptionsProvider.Presets.OFF
        }, favouriteIcon, view.findViewById(R.id.favourite_added_lottie_animation_view)))

        val stakeIds = arrayOf(
            R.id.match_modern_stake_0,
            R.id.match_modern_stake_1,
            R.id.match_modern_stake_2,
            R.id.match_modern_stake_3,
            R.id.match_modern_stake_4,
            R.id.match_modern_stake_5,
            R.id.match_modern_stake_6,
            R.id.match_modern_stake_7,
            R.id.match_modern_stake_8,
            R.id.match_modern_stake_9
        )

        // Assigned in init because the val has no initializer at its declaration.
        stakes = MatchBinder.createStakes(
            view,
            stakeIds
        )
    }

    override fun onBindViewHolder(item: MatchModernItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A full replacement item sent as a payload under this class's default key wins over the
        // item argument, so partial updates still bind fresh data.
        val actualItem = payloads[getDefaultPayloadKey(MatchModernItem::class)] as? MatchModernItem ?: item

        matchClick = callback as? MatchClick
        match = actualItem.match
        // Shown only where the list's screen takes the star's tap (the live tab), chosen while
        // the account's favourites hold the match.
        favouriteListener = callback as? AnimationOptionsProvider
        favouriteIcon.bindVisibility(favouriteListener != null)
        // Null entries count as not a favourite.
        favouriteIcon.isSelected = favourites.getEntries()?.forMatch(actualItem.match) != null

        // Flags that are missing or not Booleans count as unchanged, and the effect is bound on
        // every pass, false included.
        val score1Changed = payloads["MatchItem_score1Changed"] as? Boolean ?: false
        val score2Changed = payloads["MatchItem_score2Changed"] as? Boolean ?: false

        score1.bindScoreChangedEffect(score1Changed)
        score2.bindScoreChangedEffect(score2Changed)

        // An outright has a single name, so the second team line is hidden.
        if (actualItem.match.isOutright) {
            line1.bindText(actualItem.match.name)
            line2.bindVisibility(false)
        } else {
            line1.bindText(actualItem.match.team1Name)
            line2.bindText(actualItem.match.team2Name)
            line2.bindVisibility(true)
        }

        val line3Text: String?
        val showLine3: Boolean
        val isCommentIconVisible: Boolean
        // A live match shows score and time, and the comment icon appears exactly when the extra
        // info text is non-empty.
        if (actualItem.match.isLive) {
            val scoreByTeam = actualItem.match.matchInfo.scoreByTeam
            score1.bindText(scoreByTeam.first)
            score2.bindText(scoreByTeam.second)
            score1.bindVisibility(true)
            score2.bindVisibility(true)

            val line3Str = actualItem.match.matchInfo.fullDataExcludeScoreAndTime(context, actualItem.match)
            line3Text = line3Str
            showLine3 = line3Str.isNotEmpty()
            isCommentIconVisible = showLine3

            matchTime.bindText(actualItem.match.matchInfo.time)
            matchTime.bindVisibility(true)
        } else {
            score1.bindVisibility(false)
            score2.bindVisibility(false)

            val matchInfoStringWithoutDate = actualItem.match.matchInfo.fullData(context, actualItem.match)
            val dateString = MatchBinder.getDateString(actualItem, context)
            when {
                matchInfoStringWithoutDate.isEmpty() && dateString.isEmpty() -> {
                    line3Text = null
                    showLine3 = false
                }
                matchInfoStringWithoutDate.isEmpty() -> {
                    line3Text = dateString
                    showLine3 = true
                }
                dateString.isEmpty() -> {
                    line3Text = matchInfoStringWithoutDate
                    showLine3 = true
                }
                else -> {
                    line3Text = "${dateString}\n$matchInfoStringWithoutDate"
                    showLine3 = true
                }
            }
            // Rows that aren't live never show the comment icon or the match time.
            isCommentIconVisible = false

            matchTime.bindVisibility(false)
        }
        line3.bindText(line3Text)
        line3.bindVisibility(showLine3)
        commentIcon.bindVisibility(isCommentIconVisible)

        // Stake changes may be absent; MatchBinder then gets null, and it also gets a null
        // StakeClick where the screen doesn't take stake taps.
        val stakeChanges = payloads["MatchItem_changes"] as? StakeChanges
        MatchBinder.bindStakes(
            stakesContainer,
            callback as? StakeClick,
            stakeChanges,
            stakes,
            actualItem.stakes,
            olimpAppEnvironment.isFractionalCoefficients()
        )

        MatchBinder.bindMatchIcons(
            actualItem,
            videoIcon, statisticsIcon, statusIcon, timelineIcon
        )

        // The divider follows the item's own bottomDividerVisibility.
        MatchBinder.bindBottomDivider(bottomDividerView, actualItem.bottomDividerVisibility, null)
    }
}
