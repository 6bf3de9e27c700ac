/*
 * Builds an updated User from the last login type, the previous user and the post-login
 * parameters.
 */
package app.actions

import com.welteza.app.model.LastLogin
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.User

interface PostLoginUpdater {
    fun updateUser(lastLoginType: LastLogin.Type, lastLoginUser: User, params: PostLoginParams): User
}
