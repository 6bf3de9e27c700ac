/*
 * Declares suspending save and load of CachedTeams; load takes a Long id and may return null.
 */
package app.contracts

import app.brarerex.model2.CachedTeams

interface StateRepository {
    suspend fun saveState(stateID: CachedTeams)
    suspend fun getSavedState(entityID: Long): CachedTeams?
}
