/*
 * Builds header states for a match screen, where each state has four sections: line, loading,
 * outright and with-score. Each builder fills and shows one section and passes the hidden default
 * for the other three. createTabInfo chooses between the outright section and the line section
 * from a Match. createOutrightState and createWithScoreState build their sections from texts the
 * caller has already prepared. An instance holds a starting state with only the loading section
 * shown, plus two date formatting helpers.
 */
package com.welteza.app.ui.welnoRix.headerTabFragment

import android.app.Application
import androidx.annotation.DrawableRes
import app.drive.Match
import app.ui.card.DateFormatHolder
import app.ui.card.RelativeDateFormatterWithFallback
import com.welteza.app.kz.R
import com.welteza.app.model.TeamsLogoUI
import com.welteza.app.model.nameOrChampName
import com.welteza.app.model.isOutright
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

class HeaderTabInfoFactory(
    val application: Application
) {

    /**
     * Starting state before any match data arrives: LoadingState(true) shows the loading section,
     * while LoadingState.defaultState keeps it hidden.
     */
    val viewState = HeaderTabInfoViewState(
        HeaderTabInfoViewState.LineState.defaultState,
        HeaderTabInfoViewState.LoadingState(true), // start with true
        HeaderTabInfoViewState.OutrightState.defaultState,
        HeaderTabInfoViewState.WithScoreState.defaultState
    )

    val resourceProvider = RelativeDateFormatterWithFallback(application)
    val formatter = DateFormatHolder()

    companion object {
        // Fills only the outright section and sets it visible; loading gets its hidden default, so
        // a state built here no longer shows the loading section.
        fun createOutrightState(
            dateText: String,
            champNameText: String,
            matchStatusText: TextWrapper,
            outrightNameText: String
        ) = HeaderTabInfoViewState(
            HeaderTabInfoViewState.LineState.defaultState,
            HeaderTabInfoViewState.LoadingState.defaultState,
            HeaderTabInfoViewState.OutrightState(
                dateText = dateText,
                isRootVisible = true,
                champNameText = champNameText,
                matchStatusText = matchStatusText,
                outrightNameText = outrightNameText
            ),
            HeaderTabInfoViewState.WithScoreState.defaultState
        )

        // Each score side that is null or blank, or whose pair is null, becomes a dash: null gives
        // ("—", "—"), and ("2", " ") gives ("2", "—"). Each !! is reached only when that side is
        // non-blank, so the pair is non-null there. The score and submission rows are always
        // shown; the two flags decide which team's submission marker appears.
        fun createWithScoreState(
            score: Pair<String, String>?,
            teamsLogoUI: TeamsLogoUI,
            champNameText: String,
            team1NameText: String,
            team2NameText: String,
            @DrawableRes sportIconResId: Int,
            matchStatusText: TextWrapper,
            additionalScoreText: String,
            isTeam1SubmissionVisible: Boolean,
            isTeam2SubmissionVisible: Boolean,
            additionalScoreDescriptionText: String
        ) = HeaderTabInfoViewState(
            HeaderTabInfoViewState.LineState.defaultState,
            HeaderTabInfoViewState.LoadingState.defaultState,
            HeaderTabInfoViewState.OutrightState.defaultState,
            HeaderTabInfoViewState.WithScoreState(
                score = Pair(
                    first = if (score?.first.isNullOrBlank()) "—" else score!!.first,
                    second = if (score?.second.isNullOrBlank()) "—" else score!!.second
                ),
                teamsLogoUI = teamsLogoUI,
                champNameText = champNameText,
                team1NameText = team1NameText,
                team2NameText = team2NameText,
                isRootVisible = true,
                sportIconResId = sportIconResId,
                isScoreVisible = true,
                matchStatusText = matchStatusText,
                additionalScoreText = additionalScoreText,
                isSubmissionsVisible = true,
                isTeam1SubmissionVisible = isTeam1SubmissionVisible,
                isTeam2SubmissionVisible = isTeam2SubmissionVisible,
                additionalScoreDescriptionText = additionalScoreDescriptionText
            )
        )

        // Both branches set the status to not_started_yet, and neither builds the with-score
        // section, so the result always describes a match without a score.
        fun createTabInfo(match: Match, teamsLogoUI: TeamsLogoUI): HeaderTabInfoViewState {
            // Outright matches get the outright section with an empty date; its title comes from
            // nameOrChampName.
            return if (match.isOutright) {
                HeaderTabInfoFactory.createOutrightState(
                    dateText = "",
                    champNameText = match.championship.name,
                    matchStatusText = R.string.not_started_yet.toTextWrapper(),
                    outrightNameText = match.nameOrChampName
                )
            } else {
                // Any other match gets the line section, built from the two team names, the
                // championship name and the given logos.
                HeaderTabInfoViewState(
                    HeaderTabInfoViewState.LineState(
                        teamsLogoUI = teamsLogoUI,
                        isRootVisible = true,
                        champNameText = match.championship.name,
                        team1NameText = match.team1Name,
                        team2NameText = match.team2Name,
                        matchStatusText = R.string.not_started_yet.toTextWrapper()
                    ),
                    HeaderTabInfoViewState.LoadingState.defaultState,
                    HeaderTabInfoViewState.OutrightState.defaultState,
                    HeaderTabInfoViewState.WithScoreState.defaultState
                )
            }
        }
    }
}
