/*
 * Supplies the web games URL by loading the cached store and asking its web socket client.
 */
package app.repository.impl

import app.domain.auth.NameProvider
import app.leaderboard.contract.ServiceProvider

class WebGamesRepositoryImpl(
    private val apiScope: ServiceProvider,
) : NameProvider {

    override suspend fun getTwainSportUrl(): String {
        return apiScope.getCacheStore().load().webSocketClient.fetchWebGames()
    }
}
