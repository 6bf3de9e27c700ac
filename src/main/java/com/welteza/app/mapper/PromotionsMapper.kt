/*
 * Turns a BannersResponse into the list of Banner models.
 */
package com.welteza.app.mapper

import com.welteza.app.model.Banner
import com.work.adminapi.model.BannersResponse

interface PromotionsMapper {
    fun mapBannersFromResponse(response: BannersResponse): List<Banner>
}
