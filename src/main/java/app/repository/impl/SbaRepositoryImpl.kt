package app.repository.impl

import app.domain.auth.Refresher
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.SbaFreebet

/** The bonus club's chests: a level's freebet is claimed from the main API. */
class SbaRepositoryImpl(private val apiScope: ServiceProvider) : Refresher {

    override suspend fun getBonus(bonusId: Int?, freebet: SbaFreebet) {
        apiScope.getCacheStore().load().parser.getBonus(bonusId, freebet.id)
    }
}
