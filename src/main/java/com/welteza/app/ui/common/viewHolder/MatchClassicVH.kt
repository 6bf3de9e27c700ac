/*
 * Binds one match row in the classic list: names, match info, sport icon, ten stake slots, feature
 * icons and date. Each bind resolves the item from the payload map or the passed item. It then
 * stores the match and click callback in fields that the row's click listener reads later; that
 * listener is set once at construction. MatchBinder does the stake, icon and date work, and stake
 * changes arrive under their own payload key.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import app.drive.Match
import com.welteza.app.model.fullData
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.ui.common.event.MatchClick
import com.welteza.app.ui.common.event.StakeClick
import com.welteza.app.ui.common.item.MatchClassicItem
import com.welteza.app.ui.common.other.MatchBinder
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindImageView
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.context
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MatchClassicVH(view: View) : FlexibleViewHolder<MatchClassicItem>(view), KoinComponent {

    /**
     * Resolved lazily through Koin and read only to decide whether stake coefficients are shown as
     * fractional.
     */
    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    /**
     * Both fields stay null until the first bind, so a tap before then does nothing. Every bind
     * overwrites them, so a recycled holder reports the match it currently shows.
     */
    private var match: Match? = null
    private var matchClick: MatchClick? = null

    private val stakesContainer: View = view.findViewById(R.id.match_classic_stakes_container)

    private val sportImage: ImageView = view.findViewById(R.id.match_classic_sport_image)

    private val dateTimeTextView: TextView = view.findViewById(R.id.match_classic_date_time)
    private val matchNameTextView: TextView = view.findViewById(R.id.match_classic_match_name)
    private val champNameTextView: TextView = view.findViewById(R.id.match_classic_champ_name)
    private val matchInfoTextView: TextView = view.findViewById(R.id.match_classic_match_info)

    private val videoIcon = view.findViewById<View>(R.id.match_classic_video_icon)
    private val statisticsIcon = view.findViewById<View>(R.id.match_classic_statistics_icon)
    private val statusIcon = view.findViewById<View>(R.id.match_classic_status_icon)
    private val timelineIcon = view.findViewById<View>(R.id.match_classic_timeline_icon)

    /**
     * Ten stake slots in a fixed order. MatchBinder.bindStakes receives this list together with
     * the item's own stakes.
     */
    private val stakes: List<MatchBinder.StakeItem> = MatchBinder.createStakes(
        view, arrayOf(
        R.id.match_classic_stake_0,
        R.id.match_classic_stake_1,
        R.id.match_classic_stake_2,
        R.id.match_classic_stake_3,
        R.id.match_classic_stake_4,
        R.id.match_classic_stake_5,
        R.id.match_classic_stake_6,
        R.id.match_classic_stake_7,
        R.id.match_classic_stake_8,
        R.id.match_classic_stake_9
    ))

    init {
        itemView.setDebounceOnClickListener {
            matchClick?.let { innerMatchClick ->
                match?.let { innerMatch ->
                    innerMatchClick.matchClicked(innerMatch)
                }
            }
        }
    }

    override fun onBindViewHolder(
        item: MatchClassicItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        val actual: MatchClassicItem = payloads
            .get(getDefaultPayloadKey(MatchClassicItem::class)) as? MatchClassicItem ?: item

        // If the callback does not implement MatchClick this becomes null and row taps are
        // ignored. The same callback is separately cast to StakeClick for stake taps.
        matchClick = callback as? MatchClick
        match = actual.match

        matchNameTextView.bindText(actual.match.name)
        champNameTextView.bindText(actual.match.champName)

        // The visibility flag below is false when the formatted text is blank, for example an
        // empty string or one made only of spaces.
        val matchInfoText = actual.match.matchInfo.fullData(context, actual.match)
        matchInfoTextView.bindText(matchInfoText)
        matchInfoTextView.bindVisibility(!matchInfoText.isBlank())

        val sportUIModel = actual.match.sportId.findSportUIModelBySportId()
        sportImage.bindImageView(sportUIModel.iconResId)

        // Stake changes are read from the "MatchItem_changes" payload key, not the default key.
        // When that entry is absent or of another type, null is passed.
        MatchBinder.bindStakes(
            stakesContainer,
            callback as? StakeClick,
            payloads["MatchItem_changes"] as? StakeChanges,
            this.stakes,
            actual.stakes,
            olimpAppEnvironment.isFractionalCoefficients()
        )

        MatchBinder.bindMatchIcons(actual, videoIcon, statisticsIcon, statusIcon, timelineIcon)

        MatchBinder.bindDate(actual, dateTimeTextView, context)
    }
}
