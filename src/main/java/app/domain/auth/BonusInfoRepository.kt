package app.domain.auth

import app.drive.BonusInfo

interface BonusInfoRepository {
    suspend fun getBonusInfo(page: Int): BonusInfo
}
