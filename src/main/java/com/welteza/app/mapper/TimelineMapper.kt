package com.welteza.app.mapper

import com.welteza.app.model.Timeline
import com.work.sportclubapi.model.TimelineResponse

/**
 * The sportId is passed separately from the response.
 */
interface TimelineMapper {
    fun mapFromResponse(sportId: Int, response: TimelineResponse): Timeline
}
