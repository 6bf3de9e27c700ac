/*
 * Builds the match-page header state from a MatchTabContent that holds a base match, an optional
 * linked match and its tab, a timestamp and a match type. The constructor and newMatchTabContent
 * fill the mutable fields, and newMatchTabContent merges later content, reporting whether anything
 * changed. getModel reads those fields on each call and, by match type (results, live or line),
 * chooses which texts, colors and flags go into the Normal model. Until a base match and a type
 * are present, getModel returns Loading.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.welteza.app.R
import com.welteza.app.model.BallOwner
import app.drive.Match
import com.welteza.app.model.fullData
import com.welteza.app.model.fullDataExcludeScore
import com.welteza.app.model.fullDataExcludeScoreAndTime
import com.welteza.app.model.uiScoreOrDashes
import com.welteza.app.model.MatchTab
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.MatchType
import com.welteza.app.model.getDescription
import com.welteza.app.model.isOutright
import com.welteza.app.model.nameOrChampName
import com.welteza.app.util.createDateTimeFormatter
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.get
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.getStringSafety

class HeaderInfoPViewStateImpl(matchTabContent: MatchTabContent?): HeaderInfoPViewState {

    /**
     * fullSDF is used for one-line dates; fullSDF2Lines is only used for the date of a
     * non-outright LINE match.
     */
    private val fullSDF = createFullDateTimeFormatter()
    private val fullSDF2Lines = createDateTimeFormatter(DTF_PATTERN_ALL_2)

    /**
     * The linked match, when present, takes over the second score line and the bottom line in
     * LIVE, and the whole bottom line in LINE.
     */
    private var baseMatch: Match?
    private var linkedMatch: Match?
    private var linkedMatchTab: MatchTab? = null
    /**
     * timestamp only gates replacement of baseMatch in newMatchTabContent; getModel does not read
     * it.
     */
    private var timestamp: Long?
    private var matchType: MatchType?

    private var yellowColor: Int? = null

    /**
     * A null content leaves every field null, so getModel returns Loading until newMatchTabContent
     * supplies data.
     */
    init {
        if (matchTabContent == null) {
            baseMatch = null
            linkedMatch = null
            timestamp = null
            matchType = null
        } else {
            val bundle = matchTabContent.bundle
            baseMatch = bundle.baseMatch
            linkedMatch = bundle.linkedMatch
            linkedMatchTab = bundle.linkedMatchTab
            timestamp = matchTabContent.timestamp
            matchType = matchTabContent.matchType
        }
    }

    /**
     * Fields are copied to locals first so smart casts hold on the mutable properties. Each
     * variable starts at a default, and the branch for the match type overrides what it needs.
     */
    override fun getModel(context: Context): HeaderInfoPViewState.Model {
        val firstMatch = baseMatch
        val secondMatch = linkedMatch
        val secondMatchTab = linkedMatchTab
        val firstMatchType = matchType

        // The timestamp is not needed here, so content without one can still render.
        if (firstMatch == null || firstMatchType == null) {
            return HeaderInfoPViewState.Model.Loading
        }

        // Only the LINE branch uses this: the linked match when there is one, otherwise the base
        // match.
        val match = secondMatch ?: firstMatch
        var middleTopLine = ""
        var middleTopLineAlpha = 0.6f
        var middleCenterLine = ""
        var middleCenterLineColor = Color.WHITE
        var middleCenterLineTextSize = 16f
        var middleCenterLineVisible = true
        var middleBottomLine = ""
        var middleBottomLineIconVisible = false
        var middleBottom2Line = ""
        var middleBottom2LineVisible = false
        var team1IconVisible = false
        var team2IconVisible = false
        var teamsIconResId = 0
        var team1Name = ""
        var team2Name = ""
        var teamsVisible = false
        // Left unassigned so the compiler checks that every branch of the when below sets it.
        var bottomLine: String

        // Outright matches show the match or championship name instead of team names and a score.
        // Non-outright matches show the teams with a larger center text.
        when (firstMatchType) {
            MatchType.RESULTS -> {
                middleTopLine = formatDate(firstMatch.date, fullSDF)
                if (firstMatch.isOutright) {
                    middleCenterLine = firstMatch.nameOrChampName
                } else {
                    team1Name = firstMatch.team1Name
                    team2Name = firstMatch.team2Name
                    middleCenterLine = firstMatch.uiScoreOrDashes
                    middleCenterLineTextSize = 22f
                    teamsVisible = true
                }
                middleBottomLine = context.getStringSafety(R.string.completed)
                middleTopLineAlpha = 0.6f
                middleCenterLineColor = Color.WHITE
                middleCenterLineVisible = true
                middleBottomLineIconVisible = false
                middleBottom2LineVisible = false
                team1IconVisible = false
                team2IconVisible = false
                teamsIconResId = 0
                bottomLine = ""
                middleBottom2Line = ""
            }
            MatchType.LIVE -> {
                if (firstMatch.isOutright) {
                    middleTopLine = formatDate(firstMatch.date, fullSDF)
                    middleCenterLine = firstMatch.nameOrChampName
                } else {
                    middleTopLine = formatDate(firstMatch.date, fullSDF)
                    middleCenterLine = firstMatch.uiScoreOrDashes
                    // The yellow score is used only for a single live match; with a linked match
                    // the center stays white.
                    if (secondMatch == null) {
                        middleCenterLineColor = context.getYellowColor()
                    }
                    // These two flags show which side holds the ball; if ballOwner is neither
                    // TEAM1 nor TEAM2, both stay false.
                    team1IconVisible = firstMatch.matchInfo.ballOwner == BallOwner.TEAM1
                    team2IconVisible = firstMatch.matchInfo.ballOwner == BallOwner.TEAM2
                    teamsIconResId = findSportUIModelBySportId(firstMatch.sportId).iconResId
                    team1Name = firstMatch.team1Name
                    team2Name = firstMatch.team2Name
                    middleCenterLineTextSize = 22f
                    teamsVisible = true
                }
                if (secondMatch == null) {
                    // When the live time is blank it is not shown elsewhere, so the bottom line
                    // uses the variant that includes time; otherwise time is excluded here because
                    // middleBottomLine already shows it.
                    bottomLine = if (firstMatch.matchInfo.time.isBlank()) {
                        firstMatch.matchInfo.fullDataExcludeScore(context, firstMatch)
                    } else {
                        firstMatch.matchInfo.fullDataExcludeScoreAndTime(context, firstMatch)
                    }
                } else {
                    middleBottom2Line = secondMatch.uiScoreOrDashes

                    // The linked tab's description, if not blank, is put before the linked score
                    // with a space, giving a line such as "<period> <score>".
                    val periodValue = secondMatchTab?.getDescription(context).get()
                    if (periodValue.isNotBlank()) {
                        middleBottom2Line = "$periodValue $middleBottom2Line"
                    }

                    // With a linked match, the bottom line describes the linked match rather than
                    // the base one.
                    bottomLine = secondMatch.matchInfo.fullDataExcludeScore(context, secondMatch)
                    middleBottom2LineVisible = true
                }
                // Shows the live clock when present, otherwise the generic live label, next to the
                // live icon enabled below.
                middleBottomLine = if (firstMatch.matchInfo.time.isBlank()) {
                    context.getStringSafety(R.string.live)
                } else {
                    firstMatch.matchInfo.time
                }
                middleTopLineAlpha = 0.6f
                middleCenterLineVisible = true
                middleBottomLineIconVisible = true
            }
            MatchType.LINE -> {
                if (firstMatch.isOutright) {
                    middleTopLine = formatDate(firstMatch.date, fullSDF)
                    middleCenterLine = firstMatch.nameOrChampName
                } else {
                    // The date uses the two-line pattern here because the center score line is
                    // hidden in this layout.
                    middleTopLine = formatDate(firstMatch.date, fullSDF2Lines)
                    team1Name = firstMatch.team1Name
                    team2Name = firstMatch.team2Name
                    middleCenterLineVisible = false
                    middleTopLineAlpha = 1f
                    teamsVisible = true
                    middleCenterLineTextSize = 22f
                }
                // Uses match, so a linked match's full data replaces the base match's.
                bottomLine = match.matchInfo.fullData(context, match)
                middleBottomLine = context.getStringSafety(R.string.not_started_yet)
                middleCenterLineColor = Color.WHITE
            }
        }

        return HeaderInfoPViewState.Model.Normal(
            middleTopLine,
            middleTopLineAlpha,
            middleCenterLine,
            middleCenterLineColor,
            middleCenterLineTextSize,
            middleCenterLineVisible,
            middleBottomLine,
            middleBottomLineIconVisible,
            middleBottom2Line,
            middleBottom2LineVisible,
            team1IconVisible,
            team2IconVisible,
            teamsIconResId,
            team1Name,
            team2Name,
            teamsVisible,
            bottomLine
        )
    }

    /**
     * Resolves the color once with the first Context given, then reuses the cached value on later
     * calls on this instance.
     */
    private fun Context.getYellowColor(): Int = yellowColor.let {
        if (it == null) {
            ContextCompat.getColor(this, R.color.yellow).also { yellowColor = it }
        } else {
            it
        }
    }

    /**
     * Merges newer tab content into the stored state and returns whether any stored field was
     * replaced.
     */
    fun newMatchTabContent(matchTabContent: MatchTabContent): Boolean {
        val firstMatch = baseMatch
        val secondMatch = linkedMatch
        val secondMatchTab = linkedMatchTab
        val firstTimestamp = timestamp
        val firstMatchType = matchType

        // Before the first complete content, everything is taken as is and true is returned, even
        // if the values did not differ.
        if (firstMatch == null || firstTimestamp == null || firstMatchType == null) {
            matchTabContent.bundle.let {
                baseMatch = it.baseMatch
                linkedMatch = it.linkedMatch
                linkedMatchTab = it.linkedMatchTab
            }
            timestamp = matchTabContent.timestamp
            matchType = matchTabContent.matchType
            return true
        } else {
            var hasUpdates = false

            val newBaseMatch = matchTabContent.bundle.baseMatch
            val newLinkedMatch = matchTabContent.bundle.linkedMatch
            val newLinkedMatchTab = matchTabContent.bundle.linkedMatchTab
            val newTimestamp = matchTabContent.timestamp
            val newMatchType = matchTabContent.matchType

            // baseMatch is only replaced by content with a newer timestamp
            if (newTimestamp > firstTimestamp) {
                // Example: stored timestamp 100 and incoming 90 keep the old base match even if it
                // differs; incoming 120 with an equal base match also keeps the old timestamp.
                if (firstMatch != newBaseMatch) {
                    hasUpdates = true

                    baseMatch = newBaseMatch
                    timestamp = newTimestamp
                }
            }

            // The linked match, its tab and the type are compared without regard to timestamp, so
            // older content can still replace them.
            if (newLinkedMatch != secondMatch) {
                hasUpdates = true
                linkedMatch = newLinkedMatch
            }

            if (newLinkedMatchTab != secondMatchTab) {
                hasUpdates = true
                linkedMatchTab = newLinkedMatchTab
            }

            if (newMatchType != firstMatchType) {
                hasUpdates = true
                matchType = newMatchType
            }

            return hasUpdates
        }
    }

    companion object {
        /**
         * Puts the date and the time on separate lines of the header's top line.
         */
        private const val DTF_PATTERN_ALL_2 = "dd.MM.yyyy\nHH:mm"
    }
}
