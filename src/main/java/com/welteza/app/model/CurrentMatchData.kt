/*
 * Models one match's load state as Loading, Success or Error. Each exposes matchId so callers can
 * tell which match a result belongs to.
 */
package com.welteza.app.model

import app.drive.CategoryWithStakes
import app.drive.MatchResult2
import app.drive.MatchTab
import java.io.Serializable

sealed class CurrentMatchData : Serializable {
    data class Loading(override val matchId: Long) : CurrentMatchData()

    data class Success(
        val match: CurrentMatchMetaData.M,
        val matchTabs: List<MatchTab>,
        val categories: List<CategoryWithStakes>,
        val matchResult: MatchResult2
    ) : CurrentMatchData() {
        /**
         * Taken from the preferable match rather than passed in, so it cannot disagree with match.
         */
        override val matchId = match.preferableMatch.id
    }

    data class Error(val throwable: Throwable, override val matchId: Long) : CurrentMatchData()

    abstract val matchId: Long
}
