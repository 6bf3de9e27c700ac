/*
 * Declares a read-only flow of NetworkTraffic and suspending calls that query, remove or enable
 * features by a list of names and report success as a Boolean.
 */
package app.contracts

import kotlinx.coroutines.flow.StateFlow
import com.welteza.app.model.NetworkTraffic

interface FeatureFlagStore {
    fun featureFlagsFlow(): StateFlow<NetworkTraffic>
    suspend fun isFeatureEnabled(): Boolean
    suspend fun removeFeatures(names: List<String>): Boolean
    suspend fun setFeaturesEnabled(names: List<String>): Boolean
}
