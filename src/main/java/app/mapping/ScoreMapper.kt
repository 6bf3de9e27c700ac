/*
 * Turns an ApiScoreItem into a MatchTypeWrapper, using 0 for missing or non-numeric ids and
 * RESULTS when parseViewType returns null.
 */
package app.mapping

import app.bet.parseViewType
import com.welteza.app.model.MatchType
import app.drive.MatchTypeWrapper
import app.match.ApiScoreItem

fun ApiScoreItem.toScoreResult(): MatchTypeWrapper {
    return MatchTypeWrapper(
        sportId = this.sportId?.toIntOrNull() ?: 0,
        matchId = this.matchId?.toLongOrNull() ?: 0,
        matchType = parseViewType(this.viewType) ?: MatchType.RESULTS
    )
}
