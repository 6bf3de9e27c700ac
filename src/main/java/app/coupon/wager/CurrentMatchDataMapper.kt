/*
 * Builds and refreshes the Success state for the current match. fromFullMatch and fromMatchResult
 * create it, and applyCurrentMatch rewrites the stakes of an existing one with the user's trimming
 * info. Each method returns a new Success through copy or a constructor instead of changing its
 * input.
 */
package app.coupon.wager

import app.common.util.applyBetInfo
import app.drive.FullMatch
import app.drive.MatchResult2
import app.drive.UserTrimmingInfo
import app.mapping2.CurrentMatchMapper
import com.welteza.app.model.CurrentMatchData.Success
import com.welteza.app.model.CurrentMatchMetaData
import com.welteza.app.model.toMatchResult
import com.welteza.app.model.toMatchTab

class CurrentMatchDataMapper : CurrentMatchMapper {

    override fun applyCurrentMatch(
        data: Success,
        trimmingInfo: UserTrimmingInfo
    ): Success {
        // An empty category list is returned as the same object, so no copy is made.
        return if (data.categories.isEmpty()) data else {
            val categories = data.categories.map { tStake ->
                tStake.copy(stakes = tStake.stakes.map {
                    it.applyBetInfo(trimmingInfo)
                })
            }
            data.copy(categories = categories)
        }
    }

    override fun fromFullMatch(fullMatch: FullMatch): Success {
        val match = fullMatch.match
        val baseMatch = fullMatch.baseMatch
        val categories = fullMatch.categories
        val matchMetaData = when {
            // When the shown match differs from its base match, the metadata is Linked and carries
            // the tab whose matchId equals the match id, or else a tab built from that id.
            match.id != baseMatch.id -> {
                CurrentMatchMetaData.M.Linked(baseMatch, match,
                    fullMatch.matchTabs.find {
                        it.matchId == match.id
                    } ?: match.id.toMatchTab())
            }
            else -> CurrentMatchMetaData.M.Base(match)
        }

        return Success(matchMetaData, fullMatch.matchTabs, categories, match.toMatchResult())
    }

    override fun fromMatchResult(matchResult: MatchResult2): Success {
        val match = matchResult.match

        // A bare match result gets one tab for its own match and no categories.
        return Success(
            CurrentMatchMetaData.M.Base(match),
            listOf(
                match.id.toMatchTab()
            ),
            listOf(),
            matchResult
        )
    }
}
