/*
 * Maps an AdminUser to a UserLogin payload that carries only its login.
 */
package adminapi.impl

import adminapi.model.AdminUser
import app.payload.UserLogin

object UserRequestFactory : (AdminUser) -> UserLogin{
    override fun invoke(adminUser: AdminUser): UserLogin {
        return UserLogin(adminUser.login)
    }
}
