package app.domain.auth

import java.io.Serializable

interface VerificationRequester {
    /**
     * Result is typed Serializable, so callers check its concrete type.
     */
    suspend fun requestCode(phone: String): Serializable
}
