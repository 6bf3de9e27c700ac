/*
 * Fetches one page of bonus information by loading the service provider's cache store and asking
 * its mapper for that page.
 */
package app.repository.impl

import app.domain.auth.BonusInfoRepository
import app.drive.BonusInfo
import app.leaderboard.contract.ServiceProvider

class BonusInfoRepositoryImpl(private val apiScope: ServiceProvider)
    : BonusInfoRepository {

    override suspend fun getBonusInfo(page: Int): BonusInfo {
        return apiScope.getCacheStore().load().mapper.getBonusInfo(page)
    }

}
