package app.repository.impl

import app.domain.auth.SportGamesTvRepository
import app.leaderboard.contract.ServiceProvider

class SportGamesTvRepositoryImpl(
    private val apiScope: ServiceProvider
): SportGamesTvRepository {

    override suspend fun getUrl(gameId: String?): String? {
        // The sport games TV lobby for this game; a null gameId is sent as an empty product.
        return apiScope.getCacheStore().load().fileStorage.getGameLobby(gameId.orEmpty())
    }
}
