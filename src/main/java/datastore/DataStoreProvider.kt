/*
 * Exposes stored data as a Flow, plus a suspending update that applies a transform and returns a
 * T.
 */
package datastore

import kotlinx.coroutines.flow.Flow

/**
 * DataStore provider wrapper
 */
interface DataStoreProvider<T> {
    fun getDataStore(): Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
