package app.leaderboard.contract

import com.welteza.app.model.User
import java.io.Serializable

/**
 * Each operation takes the whole User and returns a Serializable result.
 */
interface UserStore {
    suspend fun loadUser(user: User): Serializable
    suspend fun saveUser(user: User): Serializable
    suspend fun removeUser(user: User): Serializable
}
