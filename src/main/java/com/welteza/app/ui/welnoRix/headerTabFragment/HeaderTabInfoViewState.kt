/*
 * Models the header as four independent sections, each with its own isRootVisible flag and a
 * hidden, empty defaultState. A full state is made by filling one section and passing the defaults
 * for the others. LineState and WithScoreState also work out hasTeams from their logos.
 */
package com.welteza.app.ui.welnoRix.headerTabFragment

import androidx.annotation.DrawableRes
import com.welteza.app.model.Defaults
import com.welteza.app.model.TeamsLogoUI
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper

data class HeaderTabInfoViewState(
    val lineState: LineState,
    val loadingState: LoadingState,
    val outrightState: OutrightState,
    val withScoreState: WithScoreState
) {

    /**
     * Teams section for a match shown without a score.
     */
    data class LineState(
        val teamsLogoUI: TeamsLogoUI,
        val isRootVisible: Boolean,
        val champNameText: String,
        val team1NameText: String,
        val team2NameText: String,
        val matchStatusText: TextWrapper
    ) {
        /**
         * True when at least one of the two logos is non-null. It is declared in the body, so the
         * generated equals, hashCode and copy leave it out. Each copy still computes it again,
         * because copy runs the constructor.
         */
        val hasTeams: Boolean = teamsLogoUI.team1 != null || teamsLogoUI.team2 != null

        companion object {
            /**
             * Hidden section with empty texts and Defaults.teamsLogoUI; its hasTeams follows
             * whatever that default logo object holds.
             */
            val defaultState = LineState(
                teamsLogoUI = Defaults.teamsLogoUI,
                isRootVisible = false,
                champNameText = "",
                team1NameText = "",
                team2NameText = "",
                matchStatusText = EmptyTextWrapper
            )
        }
    }

    /**
     * Section for a match with a score. isScoreVisible and isSubmissionsVisible control the score
     * and submission rows apart from the section's root flag.
     */
    data class WithScoreState(
        val score: Pair<String, String>, // score of first team and second team
        val teamsLogoUI: TeamsLogoUI,
        val champNameText: String,
        val team1NameText: String,
        val team2NameText: String,
        val isRootVisible: Boolean,
        @DrawableRes val sportIconResId: Int,
        val isScoreVisible: Boolean,
        val matchStatusText: TextWrapper,
        val additionalScoreText: String,
        val isSubmissionsVisible: Boolean,
        val isTeam1SubmissionVisible: Boolean,
        val isTeam2SubmissionVisible: Boolean,
        val additionalScoreDescriptionText: String
    ) {
        val hasTeams: Boolean = teamsLogoUI.team1 != null || teamsLogoUI.team2 != null

        companion object {
            /**
             * Hidden default. Android never gives a resource the id 0, and the score is two empty
             * strings rather than the dashes the factory uses.
             */
            val defaultState = WithScoreState(
                score = Pair("", ""),
                teamsLogoUI = Defaults.teamsLogoUI,
                champNameText = "",
                team1NameText = "",
                team2NameText = "",
                isRootVisible = false,
                sportIconResId = 0,
                isScoreVisible = false,
                matchStatusText = EmptyTextWrapper,
                additionalScoreText = "",
                isSubmissionsVisible = false,
                isTeam1SubmissionVisible = false,
                isTeam2SubmissionVisible = false,
                additionalScoreDescriptionText = ""
            )
        }
    }

    /**
     * Outright section: it has a date and an outright name where the other sections have team
     * names and logos.
     */
    data class OutrightState(
        val dateText: String,
        val isRootVisible: Boolean,
        val champNameText: String,
        val matchStatusText: TextWrapper,
        val outrightNameText: String
    ) {
        companion object {
            val defaultState = OutrightState(
                dateText = "",
                isRootVisible = false,
                champNameText = "",
                matchStatusText = EmptyTextWrapper,
                outrightNameText = ""
            )
        }
    }

    /**
     * Section that carries only the visibility of the loading display.
     */
    data class LoadingState(
        val isRootVisible: Boolean
    ) {
        companion object{
            val defaultState = LoadingState(
                isRootVisible = false
            )
        }
    }
}
