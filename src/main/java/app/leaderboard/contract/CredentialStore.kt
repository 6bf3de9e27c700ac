package app.leaderboard.contract

import com.welteza.app.model.AuthCredential
import com.welteza.app.model.User

/**
 * All three operations suspend and give the signed-in user.
 */
interface CredentialStore {
    suspend fun loadCredential(entityId: String): User
    suspend fun saveCredential(entityId: String, credential: AuthCredential): User
    suspend fun removeCredential(entityId: String): User
}
