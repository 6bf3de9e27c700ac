/*
 * Immutable toolbar state for the match screen. It holds the sport name, the alpha and share
 * flags, the balance and the team names with score. Each level has an EMPTY default with blank
 * strings, false flags and no score. The top-level EMPTY is built from the nested EMPTY values, so
 * all three stay consistent.
 */
package app.welnorix

import java.io.Serializable

data class MatchToolbarViewState(
    val sportName: String,
    val isAlphaFixed: Boolean,
    val balanceViewState: BalanceViewState,
    val isShareButtonVisible: Boolean,
    val namesAndScoreViewState: NamesAndScoreViewState,
) {

    data class BalanceViewState(
        val balanceValue: String,
        val isBalanceVisible: Boolean,
    ) {
        companion object {
            val EMPTY = BalanceViewState(
                balanceValue = "",
                isBalanceVisible = false,
            )
        }
    }

    /**
     * Only this nested state implements Serializable. score is either a pair of two strings or
     * null, as in EMPTY.
     */
    data class NamesAndScoreViewState(
        val score: Pair<String, String>?,
        val team1Name: String,
        val team2Name: String,
    ) : Serializable {
        companion object {
            val EMPTY = NamesAndScoreViewState(
                score = null,
                team1Name = "",
                team2Name = "",
            )
        }
    }

    companion object {
        val EMPTY = MatchToolbarViewState(
            sportName = "",
            isAlphaFixed = false,
            balanceViewState = BalanceViewState.EMPTY,
            isShareButtonVisible = false,
            namesAndScoreViewState = NamesAndScoreViewState.EMPTY,
        )
    }
}
