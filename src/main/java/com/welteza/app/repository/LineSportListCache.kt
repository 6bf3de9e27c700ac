/*
 * Holds a Sport list that is replaced via setLineSportList or cleared.
 */
package com.welteza.app.repository

import com.welteza.app.model.Sport

interface LineSportListCache {

    val cachedLineSportList: List<Sport>

    fun setLineSportList(list: List<Sport>)

    fun clearCache()
}
