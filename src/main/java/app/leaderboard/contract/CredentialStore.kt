package app.leaderboard.contract

import com.welteza.app.model.AuthCredential
import java.io.Serializable

/**
 * All three operations suspend and report their outcome as Serializable.
 */
interface CredentialStore {
    suspend fun loadCredential(entityId: String): Serializable
    suspend fun saveCredential(entityId: String, credential: AuthCredential): Serializable
    suspend fun removeCredential(entityId: String): Serializable
}
