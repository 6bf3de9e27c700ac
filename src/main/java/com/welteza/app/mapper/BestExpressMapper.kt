package com.welteza.app.mapper

import com.welteza.app.model.BestExpressLeader
import com.work.api_v2.model.LeaderBoardResponse

/**
 * Maps a list of leaderboard responses to a list of leaders.
 */
interface BestExpressMapper {
    fun mapFromLeaderBoardListResponse(response: List<LeaderBoardResponse>): List<BestExpressLeader>
}
