/*
 * Declares how full matches and match results become successful current-match data, and how user
 * trimming info is applied to that data.
 */
package app.mapping2

import app.drive.FullMatch
import app.drive.MatchResult2
import app.drive.UserTrimmingInfo
import com.welteza.app.model.CurrentMatchData

interface CurrentMatchMapper {
    fun fromFullMatch(result: FullMatch): CurrentMatchData.Success
    fun fromMatchResult(r: MatchResult2): CurrentMatchData.Success
    fun applyCurrentMatch(
        match: CurrentMatchData.Success,
        trimming: UserTrimmingInfo
    ): CurrentMatchData.Success
}
