package app.domain.auth

import app.drive.UserTrimmingInfo
import com.welteza.app.model.User
import java.io.Serializable

interface UserSession {
    /**
     * May be null, so every reader must handle a missing user.
     */
    val user: User?
    val authState: UserTrimmingInfo?

    fun isLoggedIn(): Boolean

    /**
     * Takes a non-null user; clearing goes through resetUser instead of passing null.
     */
    fun setUser(user: User)
    fun resetUser()

    fun clearAuthState()

    fun setRememberMe(enabled: Boolean)

    fun setLastSeen(timestamp: Long)

    suspend fun refreshUser(): Serializable
    suspend fun refreshUserData(): Serializable
    suspend fun refreshUserStatus(): Serializable

    val loggedInState: kotlinx.coroutines.flow.Flow<Boolean>
    val userState: kotlinx.coroutines.flow.Flow<User?>
    val balanceState: kotlinx.coroutines.flow.Flow<Int>
    val authStateState: kotlinx.coroutines.flow.Flow<UserTrimmingInfo?>
    val rememberMeState: kotlinx.coroutines.flow.Flow<Boolean>

    /**
     * Logout suspends, while resetUser and clearAuthState are plain calls.
     */
    suspend fun logout()
}
