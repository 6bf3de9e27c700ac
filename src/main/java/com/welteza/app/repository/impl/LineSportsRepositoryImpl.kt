/*
 * Fetches the line sports list for a chosen time window, sorts it with SortUtils, and keeps the
 * full ALL list both in memory and in LineSportListCache. Every getSportList call also makes sure
 * the ALL list is stored, either from its own result or by a second request.
 */
package com.welteza.app.repository.impl

import com.welteza.app.model.LineType
import com.welteza.app.model.Sport
import com.welteza.app.network.SportsApiWrapper
import com.welteza.app.repository.LineSportListCache
import com.welteza.app.repository.LineSportsRepository
import com.welteza.app.util.SortUtils

class LineSportsRepositoryImpl(
    private val sportsApiWrapper: SportsApiWrapper,
    private val lineSportListCache: LineSportListCache,
) : LineSportsRepository {

    /**
     * Stays false until an ALL list has been stored, and clearCache sets it back to false. This
     * makes the next getSportList fetch ALL again.
     */
    private var allSportsCached = false
    private var allSports: List<Sport> = emptyList()

    override fun clearCache() {
        allSportsCached = false
        allSports = emptyList()
        lineSportListCache.clearCache()
    }

    /**
     * Holds an empty list until the first getSportList call completes, and again after clearCache.
     */
    override val cachedAllSports: List<Sport>
        get() = allSports

    override suspend fun getSportList(lineType: LineType): List<Sport> {
        val result = SortUtils.specialLineSortForSport(sportsApiWrapper.getLineSportsByTime(lineType.time))

        if (lineType == LineType.ALL) {
            cacheAllSports(result)
        }

        // For a non-ALL type, the first call costs a second request for ALL. Later calls skip that
        // request until clearCache runs.
        if (!allSportsCached) {
            getAllSportsAndCacheIt()
        }

        return result
    }

    internal suspend fun getAllSportsAndCacheIt() {
        val result = SortUtils.specialLineSortForSport(sportsApiWrapper.getLineSportsByTime(LineType.ALL.time))
        cacheAllSports(result)
    }

    private fun cacheAllSports(allSports: List<Sport>) {
        this.allSports = allSports
        this.allSportsCached = true
        lineSportListCache.setLineSportList(allSports)
    }

}
