/*
 * Binds one compact match row in a list. The first line shows the match name. The second line
 * shows either live info with the score split off into its own view, or a start time written as
 * today, tomorrow or a full date, with extra info added in parentheses. Views are looked up once
 * when the holder is built, and each bind stores the callback and match so the click listeners set
 * up in init can reach them. Stakes, icons, the divider and the linked-match badge are handed to
 * MatchBinder helpers. A bind's payloads may carry a newer item under the default key and stake
 * changes under "MatchItem_changes".
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import app.drive.Match
import com.welteza.app.model.fullData
import com.welteza.app.model.getScoreAsString
import com.welteza.app.model.fullDataExcludeScore
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.ui.common.event.MatchClick
import com.welteza.app.ui.common.event.StakeClick
import com.welteza.app.ui.common.item.MatchCompactItem
import com.welteza.app.ui.common.other.MatchBinder
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.uiCore.widget.TintableImageView
import com.welteza.app.util.DateUtils
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.context
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.createOnlyDateFormatter
import com.welteza.app.util.createOnlyTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.inject
import org.koin.core.component.KoinComponent
import java.text.DateFormat

class MatchCompactVH(
    view: View
) : FlexibleViewHolder<MatchCompactItem>(view), KoinComponent {

    /**
     * One formatter per holder. dateTimeSDF formats dates that are neither today nor tomorrow.
     */
    private val dateTimeSDF: DateFormat = createFullDateTimeFormatter()
    /**
     * Formats only the time that follows the today or tomorrow prefix.
     */
    private val onlyTimeSDF: DateFormat = createOnlyTimeFormatter()
    /**
     * Used only by the DateUtils today/tomorrow checks to compare calendar days, never for
     * display.
     */
    private val onlyDateSDF: DateFormat = createOnlyDateFormatter()

    /**
     * Replaced on every bind. It stays null before the first bind or when the callback does not
     * implement MatchClick, and then taps do nothing.
     */
    private var matchClick: MatchClick? = null
    private var match: Match? = null

    /**
     * Koin resolves this lazily on first access, which happens inside onBindViewHolder when it
     * reads the fractional-coefficient setting.
     */
    private val olimpAppEnvironment by inject<OlimpAppEnvironment>()

    private val stakesContainer: View = view.findViewById(R.id.match_compact_stakes_container)
    private val line1: TextView = view.findViewById(R.id.match_compact_line_1)
    private val line2: TextView = view.findViewById(R.id.match_compact_line_2)
    private val preLine2: TextView = view.findViewById(R.id.match_compact_pre_line_2)
    private val bottomDividerView: View = view.findViewById(R.id.match_compact_bottom_divider)
    private val linkedMatchesBackground: View = view.findViewById(R.id.match_compact_linked_matches_background)
    private val linkedMatchesCount: TextView = view.findViewById(R.id.match_compact_linked_matches_count)
    private val linkedMatchesIcon: TintableImageView = view.findViewById(R.id.match_compact_linked_matches_icon)
    private val linkedMatchesGroup: View = view.findViewById(R.id.match_compact_linked_matches_group)
    private val linkedMatchesArea: View = view.findViewById(R.id.match_compact_linked_matches_area)
    private val videoIcon: View = view.findViewById(R.id.match_compact_video_icon)
    private val statisticsIcon: View = view.findViewById(R.id.match_compact_statistics_icon)
    private val statusIcon: View = view.findViewById(R.id.match_compact_status_icon)
    private val timelineIcon: View = view.findViewById(R.id.match_compact_timeline_icon)

    /**
     * Ten fixed stake slots, created once in id order. MatchBinder maps item.stakes onto them on
     * every bind.
     */
    private val stakes: List<MatchBinder.StakeItem> = MatchBinder.createStakes(
        rootView = view,
        ids = arrayOf(
            R.id.match_compact_stake_0,
            R.id.match_compact_stake_1,
            R.id.match_compact_stake_2,
            R.id.match_compact_stake_3,
            R.id.match_compact_stake_4,
            R.id.match_compact_stake_5,
            R.id.match_compact_stake_6,
            R.id.match_compact_stake_7,
            R.id.match_compact_stake_8,
            R.id.match_compact_stake_9
        )
    )

    /**
     * The listeners read matchClick and match when the tap happens, not when they are registered.
     * They therefore act on whatever was bound last, and they ignore taps until a bind has set
     * both.
     */
    init {
        itemView.setDebounceOnClickListener {
            matchClick?.let { click -> match?.let { click.matchClicked(it) } }
        }
        // A tap on the linked-matches area asks to toggle the linked group by match id instead of
        // opening the match.
        linkedMatchesArea.setDebounceOnClickListener {
            matchClick?.let { click -> match?.let { click.wannaToggleLinkedMatches(it.id) } }
        }
    }

    override fun onBindViewHolder(item: MatchCompactItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A partial update can put a newer item in the payloads under the class's default key. If
        // that entry is missing or of another type, the item passed in is used.
        val item = payloads[getDefaultPayloadKey(MatchCompactItem::class)] as? MatchCompactItem
            ?: item

        // text
        matchClick = callback as? MatchClick
        match = item.match

        line1.bindText(item.match.name)
        // For live matches the score goes to preLine2 and line2 gets the info without the score,
        // so the score is not shown twice.
        if (item.match.isLive) {
            line2.bindText(item.match.matchInfo.fullDataExcludeScore(context, item.match))
            preLine2.bindText(item.match.matchInfo.getScoreAsString())
            preLine2.bindVisibility(true)
        } else {
            val date = item.match.date
            //set date format
            var value = when {
                // If the date falls on today, the text is the today_in string, a space, and the
                // time from onlyTimeSDF.
                DateUtils.isToday(date, onlyDateSDF) -> getStringSafety(R.string.today_in) + " " + date.formatDate(
                    onlyTimeSDF
                )
                DateUtils.isTomorrow(date, onlyDateSDF) -> getStringSafety(R.string.tomorrow_in) + " " + date.formatDate(
                    onlyTimeSDF
                )
                else -> date.formatDate(dateTimeSDF)
            }
            // If this info is blank it is skipped, so no empty "()" appears. Otherwise it goes on
            // a new line in parentheses, which makes line2 two lines tall.
            val fullInfo = item.match.matchInfo.fullData(context, item.match)
            if (fullInfo.isNotBlank())
                value += "\n($fullInfo)"
            line2.bindText(value)
            // Holders are reused, so this is hidden explicitly. Without it, a holder that last
            // showed a live match would still show its score.
            preLine2.bindVisibility(false)
        }


        // stakes
        val stakeChanges = payloads["MatchItem_changes"] as? StakeChanges
        // stakeChanges is null on a full bind with no payload. stakeClick is null when the
        // callback does not implement StakeClick.
        MatchBinder.bindStakes(
            stakesContainer = stakesContainer,
            stakeClick = callback as? StakeClick,
            stakeChanges = stakeChanges,
            stakes = stakes,
            stakeModels = item.stakes,
            isFractionalCoefficients = olimpAppEnvironment.isFractionalCoefficients()
        )

        // icons
        MatchBinder.bindMatchIcons(item, videoIcon, statisticsIcon, statusIcon, timelineIcon)

        // divider
        MatchBinder.bindBottomDivider(
            bottomDividerView = bottomDividerView,
            bottomDividerVisibility = item.bottomDividerVisibility,
            bottomDividerOffset = null
        )

        // linked matches
        MatchBinder.bindLinkedMatchesInfo(
            group = linkedMatchesGroup,
            countTextView = linkedMatchesCount,
            backgroundView = linkedMatchesBackground,
            iconImageView = linkedMatchesIcon,
            expanded = item.linkedMatchesExpanded,
            count = item.linkedMatchesCount
        )
    }
}
