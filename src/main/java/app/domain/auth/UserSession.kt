/*
 * Declares the user's session state: the current User and auth info, suspending fetches, refreshes
 * that return at once, and Flows for each value. Several defaults only forward, resetUser to
 * setRememberMe(false), refreshUserDelayed to refreshUserInfoDelayed, refreshBonuses to
 * refreshUserInfo and logout to deleteDeviceToken, so implementations need not override them.
 */
package app.domain.auth

import app.drive.Balance
import app.drive.UserTrimmingInfo
import com.welteza.app.model.User
import kotlinx.coroutines.flow.Flow

interface UserSession {
    val user: User?
    val authState: UserTrimmingInfo?

    fun isLoggedIn(): Boolean

    fun setUser(user: User)
    fun resetUser() = setRememberMe(false)

    /**
     * Clears the stored user; isRemember also sends the refresh event.
     */
    fun setRememberMe(isRemember: Boolean)

    suspend fun refreshUser(): User?
    suspend fun fetchBalance(): User?
    suspend fun fetchProfile(): Balance?
    suspend fun deleteDeviceToken()

    fun refreshUserInfo()
    fun refreshBalance()
    fun refreshUserInfoDelayed(lastSeen: Long)
    /**
     * delayMs passes into the lastSeen parameter unchanged, so 500 arrives there as 500.
     */
    fun refreshUserDelayed(delayMs: Long) = refreshUserInfoDelayed(delayMs)
    fun refreshBonuses() = refreshUserInfo()

    fun observeUser(): Flow<User?>
    fun observeLoggedIn(): Flow<Boolean>
    fun observeBalance(): Flow<Int>
    fun observeAuthState(): Flow<UserTrimmingInfo?>
    fun observeRememberMe(): Flow<Boolean>
    val userFlow: Flow<User?> get() = observeUser()
    val rememberMeFlow: Flow<Boolean> get() = observeRememberMe()

    /**
     * Logout suspends, while resetUser is a plain call.
     */
    suspend fun logout() = deleteDeviceToken()
}

fun UserSession.getUser(): User? = user

fun UserSession.getAuthState(): UserTrimmingInfo? = authState
