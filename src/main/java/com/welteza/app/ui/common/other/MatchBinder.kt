/*
 * Helpers that push match data into row views: date text, linked-match names and live scores,
 * icons, dividers and a row of stake buttons. createStakes wraps each stake view once and resolves
 * the theme's four stake background drawables. bindStakes then rebinds those wrappers with each
 * row's stake models. Each StakeItem keeps the stake, match and click handler from its latest
 * bind. Its one click listener, set in init, sends them as an OrdinarBundle marked as coming from
 * the match list.
 */
package com.welteza.app.ui.common.other

import android.content.Context
import android.view.View
import android.widget.TextView
import com.welteza.app.R
import app.drive.Match
import com.welteza.app.model.scoreByTeam
import com.welteza.app.model.isOutright
import com.welteza.app.model.betRadarId
import com.welteza.app.model.asLightMatch
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.Stake
import com.welteza.app.model.StakeChange
import com.welteza.app.model.StakeChanges
import com.welteza.app.ui.common.item.MatchStakeModel
import com.welteza.app.ui.common.event.StakeClick
import com.welteza.app.ui.common.item.MatchAbstractItem
import com.welteza.app.uiCore.widget.TintableImageView
import com.welteza.app.util.DateUtils
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindLeftMargin
import com.welteza.app.util.bindRightMargin
import com.welteza.app.util.bindSelected
import com.welteza.app.util.bindStakeChangedEffect
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.createOnlyDateFormatter
import com.welteza.app.util.createOnlyTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.getResourceIdFromAttr
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.setDebounceOnClickListener

object MatchBinder {

    /**
     * Built once and shared by every call. The full date-time format is for matches beyond
     * tomorrow, the time-only format is for live, today and tomorrow, and the date-only format is
     * passed to the day checks.
     */
    private val dateTimeSDF = createFullDateTimeFormatter()
    private val onlyTimeSDF = createOnlyTimeFormatter()
    private val onlyDateSDF = createOnlyDateFormatter()

    fun createStakes(rootView: View, ids: Array<Int>): List<StakeItem> {
        // A theme attribute that resolves to nothing falls back to 0. setBackgroundResource(0)
        // then clears the stake background.
        val stakeBGCenterId = getResourceIdFromAttr(rootView.context, R.attr.stakeBackgroundCenter) ?: 0
        val stakeBGLeftId = getResourceIdFromAttr(rootView.context, R.attr.stakeBackgroundLeft) ?: 0
        val stakeBGRightId = getResourceIdFromAttr(rootView.context, R.attr.stakeBackgroundRight) ?: 0
        val stakeBGOneId = getResourceIdFromAttr(rootView.context, R.attr.stakeBackgroundSingle) ?: 0

        // Creates one StakeItem per id, in the given order. bindStakes reads indices 0 through 9
        // whenever there are models, so at least ten ids are needed.
        return ids.map {
            StakeItem(
                view = rootView.findViewById(it),
                drawableCenterResId = stakeBGCenterId,
                drawableLeftResId = stakeBGLeftId,
                drawableRightResId = stakeBGRightId,
                drawableSingleResId = stakeBGOneId
            )
        }
    }

    fun bindDate(
        item: MatchAbstractItem,
        dateTimeTextView: TextView,
        context: Context
    ) {
        dateTimeTextView.bindText(getDateString(item, context))
    }

    /**
     * Live matches show only the time. Other matches show the today or tomorrow label plus the
     * time, or otherwise the full date and time. Example: a non-live match tomorrow gives the
     * tomorrow_in string, a space, then the date formatted with onlyTimeSDF.
     */
    fun getDateString(item: MatchAbstractItem, context: Context): String {
        val match = item.match

        if (match.isLive) {
            return match.date.formatDate(onlyTimeSDF)
        }

        return match.date.run {
            when {
                DateUtils.isToday(this, onlyDateSDF) -> {
                    "${context.getStringSafety(R.string.today_in)} ${
                        match.date.formatDate(onlyTimeSDF)
                    }"
                }
                DateUtils.isTomorrow(this, onlyDateSDF) -> {
                    "${context.getStringSafety(R.string.tomorrow_in)} ${
                        match.date.formatDate(onlyTimeSDF)
                    }"
                }
                else -> match.date.formatDate(dateTimeSDF)
            }
        }
    }

    fun bindLinkedMatchesInfo(
        group: View? = null,

        countTextView: TextView,
        backgroundView: View,
        iconImageView: TintableImageView,

        expanded: Boolean,
        count: Int
    ) {
        // The call compiles without a safe call, so bindVisibility takes a nullable receiver. A
        // count of 0 hides the group, while the selected state and count text are still bound.
        group.bindVisibility(count > 0)
        backgroundView.bindSelected(expanded)
        countTextView.bindSelected(expanded)
        iconImageView.bindSelected(expanded)
        countTextView.bindText(count.toString())
    }

    fun bindMatchIcons(item: MatchAbstractItem, videoIcon: View, statisticsIcon: View, statusIcon: View, timelineIcon: View) {
        videoIcon.bindVisibility(item.hasVideo)
        // The statistics icon shows only for a non-zero betRadarId. The status icon shows for any
        // status other than NORMAL.
        statisticsIcon.bindVisibility(item.match.betRadarId != 0L)
        statusIcon.bindVisibility(item.match.status != MatchStatus.NORMAL)
        timelineIcon.bindVisibility(item.hasTimeline)
    }

    fun bindLinkedMatch(
        match: Match,
        line1TextView: TextView,
        line2TextView: TextView,
        preLine1TextView: TextView,
        preLine2TextView: TextView
    ) {
        if (match.isOutright) {
            line1TextView.bindText(match.name)

            line2TextView.bindVisibility(false)
        } else {
            line1TextView.bindText(match.team1Name)
            line2TextView.bindText(match.team2Name)
            line2TextView.bindVisibility(true)
        }

        // Scores from matchInfo.scoreByTeam fill the pre-lines only for live matches. Non-live
        // matches hide the pre-lines but leave their old text in place.
        if (match.isLive) {
            val pair = match.matchInfo.scoreByTeam
            preLine1TextView.bindText(pair.first)
            preLine2TextView.bindText(pair.second)

            preLine1TextView.bindVisibility(true)
            preLine2TextView.bindVisibility(true)
        } else {
            preLine1TextView.bindVisibility(false)
            preLine2TextView.bindVisibility(false)
        }
    }

    /**
     * The same offset, possibly null, is applied to both the left and right margins.
     */
    fun bindBottomDivider(bottomDividerView: View, bottomDividerVisibility: Int, bottomDividerOffset: Int?) {
        bottomDividerView.bindVisibility(bottomDividerVisibility)
        bottomDividerView.bindLeftMargin(bottomDividerOffset)
        bottomDividerView.bindRightMargin(bottomDividerOffset)
    }

    fun bindStakes(
        stakesContainer: View,
        stakeClick: StakeClick?,
        stakeChanges: StakeChanges?,
        stakes: List<StakeItem>,
        stakeModels: List<MatchStakeModel>,
        isFractionalCoefficients: Boolean,
    ) {
        // With no models the container is hidden and the StakeItems keep their previous binding.
        if (stakeModels.isEmpty()) {
            stakesContainer.bindVisibility(false)
            return
        }

        stakesContainer.bindVisibility(true)

        // Exactly ten slots are always bound, and slots beyond the models get a null model and are
        // hidden. Example with three models: slots 0 to 2 are shown and slots 3 to 9 are hidden.
        // Slot 9's right neighbour is forced to null, so an eleventh model never affects its
        // shape.
        for (i in 0..9) {
            val stakeItem = stakes[i]
            stakeItem.bind(
                leftNeighbour = stakeModels.getOrNull(i - 1),
                rightNeighbour = if (i < 9) stakeModels.getOrNull(i + 1) else null,
                model = stakeModels.getOrNull(i),
                stakeClick = stakeClick,
                stakeChanges = stakeChanges,
                isFractionalCoefficient = isFractionalCoefficients
            )
        }
    }

    /**
     * Wraps one stake view and holds the state from the latest bind, so the click listener set in
     * init can read it.
     */
    class StakeItem(
        private val view: View,
        private val drawableCenterResId: Int,
        private val drawableLeftResId: Int,
        private val drawableRightResId: Int,
        private val drawableSingleResId: Int,
    ) {
        private var match: Match? = null
        private var stake: Stake? = null
        private var stakeClick: StakeClick? = null
        private val nameTextView: TextView = view.findViewById(R.id.stake_name)
        private val valueTextView: TextView = view.findViewById(R.id.stake_value)

        init {
            // A click before the first bind, or after a bind with a null model, stake or handler,
            // does nothing.
            view.setDebounceOnClickListener {
                val stake = stake ?: return@setDebounceOnClickListener
                val stakeClick = stakeClick ?: return@setDebounceOnClickListener
                val match = match ?: return@setDebounceOnClickListener

                stakeClick.stakeClicked(OrdinarBundle(
                    stake = stake,
                    match = match.asLightMatch(),
                    from = OrdinarBundle.From.MATCH_LIST
                ))
            }
        }

        fun bind(
            leftNeighbour: MatchStakeModel?,
            rightNeighbour: MatchStakeModel?,
            model: MatchStakeModel?,
            stakeClick: StakeClick?,
            stakeChanges: StakeChanges?,
            isFractionalCoefficient: Boolean,
        ) {
            stake = model?.stake

            this.stakeClick = stakeClick

            this.match = model?.match

            val leftGroup = leftNeighbour?.stake?.group
            val thisGroup = model?.stake?.group
            val rightGroup = rightNeighbour?.stake?.group

            // Two nulls compare equal, so a missing neighbour counts as the same group when this
            // slot has a null model or a null group. Example with groups A, A, B: slot 0 gets the
            // left shape, slot 1 the right shape, and slot 2 the single shape because its empty
            // right neighbour differs from B.
            val leftSame = leftGroup == thisGroup
            val rightSame = rightGroup == thisGroup

            // Background shape depends on whether the neighbours belong to the same stake group
            when {
                leftSame && rightSame -> view.setBackgroundResource(drawableCenterResId)
                !leftSame && rightSame -> view.setBackgroundResource(drawableLeftResId)
                leftSame && !rightSame -> view.setBackgroundResource(drawableRightResId)
                else -> view.setBackgroundResource(drawableSingleResId)
            }

            // The background is still set for an empty slot, but the view is hidden.
            if (model == null) {
                view.bindVisibility(false)
            } else {
                // Uses the first change whose apid equals this stake's apid. With no changes list
                // or no match, it uses NOTHING.
                val change: StakeChange =
                    stakeChanges
                        ?.changes
                        ?.find { it.apid == model.stake?.apid }
                        ?.stakeChange
                        ?: StakeChange.NOTHING

                // model.enabled sets the view's clickability and the enabled state of the view and
                // both texts together. model.selected marks the view as selected.
                nameTextView.bindText(stake?.nameWithAddition)
                valueTextView.bindText(stake?.getValue(isFractionalCoefficient))
                view.bindClickable(model.enabled)
                valueTextView.bindEnabled(model.enabled)
                nameTextView.bindEnabled(model.enabled)
                view.bindEnabled(model.enabled)
                view.bindSelected(model.selected)
                valueTextView.bindStakeChangedEffect(change)
                view.bindVisibility(true)
            }
        }
    }
}
