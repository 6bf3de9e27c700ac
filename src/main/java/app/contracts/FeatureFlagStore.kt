package app.contracts

import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * Every call suspends, so each must be made from a coroutine.
 */
interface FeatureFlagStore {
    val featureFlagsFlow: u0_2
    suspend fun isFeatureEnabled(): Boolean
    suspend fun removeFeatures(names: List<String>): Boolean
    suspend fun setFeaturesEnabled(names: List<String>): Boolean
}
