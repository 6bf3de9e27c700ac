package datastore

import androidx.datastore.core.CorruptionException

/**
 * Interface to handle corruption when deserialization errors occur.
 */
interface CorruptionHandler<T : Any> {
    /**
     * Returns the value to use when stored data cannot be deserialized.
     */
    fun handleCorruption(ex: CorruptionException): T
}
