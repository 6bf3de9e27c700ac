/*
 * Loads paged bonus info; fetchBonusInfo is a plain alias.
 */
package app.domain.auth

import app.drive.BonusInfo

interface BonusInfoRepository {
    suspend fun getBonusInfo(page: Int): BonusInfo

    suspend fun fetchBonusInfo(page: Int): BonusInfo = getBonusInfo(page)
}
