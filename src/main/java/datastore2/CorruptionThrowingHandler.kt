/*
 * Handles datastore corruption by rethrowing the given CorruptionException instead of returning a
 * replacement value.
 */
package datastore2

import androidx.datastore.core.CorruptionException
import datastore.CorruptionHandler

internal class CorruptionThrowingHandler<T : Any> : CorruptionHandler<T> {
    @Throws(CorruptionException::class)
    override fun handleCorruption(ex: CorruptionException): T = throw ex
}
