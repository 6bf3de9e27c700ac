/*
 * Merges live and non-live lists of Long ids into a map of BetRadarIdEntry.
 */
package com.welteza.app.mapper

import com.welteza.app.model.BetRadarIdEntry

interface SportClubMapper {
    fun mapFromBetRadarIdsResponse(
        liveList: List<Long>,
        notLiveList: List<Long>
    ): Map<Long, BetRadarIdEntry>
}
