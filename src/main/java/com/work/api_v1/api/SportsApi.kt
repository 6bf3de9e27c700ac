/*
 * Sport list calls: all sports, line sports with or without a time value, and live sports. Line
 * and live calls share SportsRequest and a list of SportsResponse.
 */
package com.work.api_v1.api

import com.work.api_v1.model.AllSportsRequest
import com.work.api_v1.model.AllSportsResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SportsRequest
import com.work.api_v1.model.SportsResponse
import com.work.api_v1.model.SportsWithTimeRequest

interface SportsApi {
    suspend fun getAllSports(): NetworkV1Bundle<AllSportsRequest, List<AllSportsResponse>>

    suspend fun getLineSports(): NetworkV1Bundle<SportsRequest, List<SportsResponse>>

    /**
     * Only this variant takes time, and so it uses SportsWithTimeRequest instead.
     */
    suspend fun getLineSportsByTime(time: Int): NetworkV1Bundle<SportsWithTimeRequest, List<SportsResponse>>

    suspend fun getLiveSports(): NetworkV1Bundle<SportsRequest, List<SportsResponse>>
}
