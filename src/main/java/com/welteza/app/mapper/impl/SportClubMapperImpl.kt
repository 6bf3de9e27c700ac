/*
 * Builds a map from BetRadar id to entry; every id in either list gets an entry with both flags
 * true.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.SportClubMapper
import com.welteza.app.model.BetRadarIdEntry

class SportClubMapperImpl : SportClubMapper {

    override fun mapFromBetRadarIdsResponse(liveList: List<Long>, notLiveList: List<Long>) =
        HashMap<Long, BetRadarIdEntry>()
            .apply {
                notLiveList.forEach {
                    this[it] = BetRadarIdEntry(it, true, true)
                }
                // An id in both lists is written twice but ends up as one identical entry.
                liveList.forEach {
                    this[it] = BetRadarIdEntry(it, true, true)
                }
            }
}
