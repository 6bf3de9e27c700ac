package app.repository.impl

import app.domain.auth.MatchTypeRepository
import app.leaderboard.contract.ServiceProvider

/** Asks the main API for a match's current sport, id and type. */
class MatchTypeRepositoryImpl(private val serviceProvider: ServiceProvider) : MatchTypeRepository {
    override suspend fun getMatchTypeWrapper(matchId: Long) =
        serviceProvider.getCacheStore().load().preferences.getMatchType(matchId)
}
