/*
 * Suspends to list the sports that match a TimeFilter.
 */
package app.domain.auth

import app.drive.Sport
import com.welteza.app.model.TimeFilter

interface FeatureFlags {
    suspend fun getSportsByTime(timeFilter: TimeFilter): List<Sport>
}
