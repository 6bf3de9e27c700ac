/*
 * Suspends to send an identification order bundle and is declared to throw IOException for Java
 * callers.
 */
package com.welteza.app.repository

import com.welteza.app.model.IdentificationOrderBundle
import java.io.IOException

interface IdentificationRepository {
    @Throws(IOException::class)
    suspend fun identification(orderBundle: IdentificationOrderBundle)
}
