/*
 * Suspends to fetch a BonusInfo for the given integer id.
 */
package com.welteza.app.repository

import com.welteza.app.model.forScreens.bonusInfoFlow.BonusInfo

interface BonusInfoRepository {

    suspend fun getBonusInfo(id: Int): BonusInfo
}
