package app.repository.impl

import app.domain.auth.SportGamesTvRepository
import app.leaderboard.contract.LeaderBoardServiceProvider

class SportGamesTvRepositoryImpl(
    private val apiScope: LeaderBoardServiceProvider
): SportGamesTvRepository {

    override suspend fun getUrl(gameId: String?): String? {
        // A null gameId is passed straight to the file service.
        return apiScope.api.get().fileService.getUrl(gameId)
    }
}
