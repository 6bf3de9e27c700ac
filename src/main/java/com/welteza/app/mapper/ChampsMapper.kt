/*
 * Converts a list of ChampsResponse items into a list of Championship.
 */
package com.welteza.app.mapper

import com.welteza.app.model.Championship
import com.work.api_v1.model.ChampsResponse

interface ChampsMapper {
    fun mapFromChampsResponse(response: List<ChampsResponse>): List<Championship>
}
