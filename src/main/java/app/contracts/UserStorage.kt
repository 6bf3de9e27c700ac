/*
 * Declares a nullable current user, saving and clearing it, and nullable backward support data.
 */
package app.contracts

import com.welteza.app.model.User
import com.welteza.app.model.UserBackwardSupportData

interface UserStorage {
    val user: User?

    fun saveUser(user: User)
    fun clearUser()

    fun getBackwardSupportData(): UserBackwardSupportData?
}
