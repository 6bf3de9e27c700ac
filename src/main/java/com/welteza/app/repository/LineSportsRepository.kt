package com.welteza.app.repository

import com.welteza.app.model.LineType
import com.welteza.app.model.Sport

// Repository with sports per line type. Has local sports cache.
interface LineSportsRepository {

    /**
     * Clears the cache that cachedAllSports reads from.
     */
    fun clearCache()

    val cachedAllSports: List<Sport>

    /**
     * Suspends and returns the sports for a single line type.
     */
    suspend fun getSportList(lineType: LineType): List<Sport>
}
