/*
 * Declares a paged suspend lookup of Championship lists filtered by a TimeFilter.
 */
package app.domain.auth

import app.drive.Championship
import com.welteza.app.model.TimeFilter

interface UserPrefs {
    suspend fun fetchByTimeFilter(page: Int, timeFilter: TimeFilter): List<Championship>
}
