/*
 * Maps each championship response, in order and one for one, to a Championship with only its id
 * and name, both read through the shared get helper.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.ChampsMapper
import com.welteza.app.model.Championship
import com.welteza.app.util.get
import com.work.api_v1.model.ChampsResponse

class ChampsMapperImpl : ChampsMapper {

    override fun mapFromChampsResponse(response: List<ChampsResponse>): List<Championship> {
        return response.map {
            Championship(
                id = it.id.get(),
                name = it.champName.get(),
            )
        }
    }

}
