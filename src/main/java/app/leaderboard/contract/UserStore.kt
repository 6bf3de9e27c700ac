package app.leaderboard.contract

import com.welteza.app.model.User
import app.drive.UserInfo
import com.welteza.app.model.UserAdditionalInfo
import com.welteza.app.model.UserType

/**
 * Each operation takes the whole User and loads one part of it from the server.
 */
interface UserStore {
    suspend fun loadUser(user: User): UserAdditionalInfo
    suspend fun getUserInfo(user: User): UserInfo
    suspend fun getUserType(user: User): UserType
}
