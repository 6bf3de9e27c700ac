/*
 * Publishes a Set of Long through lastUpdateTimeFlow, with two refresh calls.
 */
package app.domain.auth

import kotlinx.coroutines.flow.StateFlow

interface TopMatchesIdsRepository {
    val lastUpdateTimeFlow: StateFlow<Set<Long>>
    fun refreshUpdateTime()
    fun refreshIfNeeded()

    /**
     * All three aliases return the same flow.
     */
    fun topMatchesIdsFlow(): StateFlow<Set<Long>> = lastUpdateTimeFlow
    fun observeTopMatchIds(): StateFlow<Set<Long>> = lastUpdateTimeFlow
    fun observeTopMatchesIds(): StateFlow<Set<Long>> = lastUpdateTimeFlow
    /**
     * This and load both forward to refreshIfNeeded, not refreshUpdateTime.
     */
    fun refreshIds() = refreshIfNeeded()
    fun load() = refreshIfNeeded()
}
