/*
 * Copies the id and the response's HTML and PDF rules into a BonusInfo, using an empty string
 * wherever either rules field is null.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.BonusInfoMapper
import com.welteza.app.model.forScreens.bonusInfoFlow.BonusInfo
import com.work.api_v1.model.BonusInfoResponse

class BonusInfoMapperImpl: BonusInfoMapper {

    override fun mapFromResponse(id: Int, response: BonusInfoResponse): BonusInfo {
        return BonusInfo(
            id, response.rulesHtml.orEmpty(), response.rulesPdf.orEmpty()
        )
    }
}
