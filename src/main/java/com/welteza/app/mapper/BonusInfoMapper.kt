/*
 * Builds a BonusInfo from an id and a BonusInfoResponse.
 */
package com.welteza.app.mapper

import com.welteza.app.model.forScreens.bonusInfoFlow.BonusInfo
import com.work.api_v1.model.BonusInfoResponse

interface BonusInfoMapper {
    fun mapFromResponse(id: Int, response: BonusInfoResponse): BonusInfo
}
