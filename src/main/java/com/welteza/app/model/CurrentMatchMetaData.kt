package com.welteza.app.model

import app.drive.Match
import app.drive.MatchTab
import java.io.Serializable

data class CurrentMatchMetaData(
    val match: M?,
    val matchTabs: List<MatchTab>
) : Serializable {
    sealed class M : Serializable {

        abstract val matchTab: MatchTab

        /** дочерний матч или сам реальный матч (Base) */
        abstract val preferableMatch: Match

        /** реальный матч */
        data class Base(
            val match: Match
        ) : M() {
            /**
             * The tab comes from the match's own id; Linked takes its tab from the caller instead.
             */
            override val matchTab: MatchTab = match.id.toMatchTab()
            override val preferableMatch: Match = match
        }

        data class Linked(
            val baseMatch: Match,
            val linkedMatch: Match,
            override val matchTab: MatchTab
        ) : M() {
            /**
             * Linked always prefers the linked match; the base match stays reachable through
             * baseMatch.
             */
            override val preferableMatch: Match = linkedMatch
        }
    }
}

/** The real match: the match itself for Base, the base match for Linked. */
fun CurrentMatchMetaData.M.getBaseMatch(): Match = when (this) {
    is CurrentMatchMetaData.M.Base -> match
    is CurrentMatchMetaData.M.Linked -> baseMatch
}
