/*
 * Builds a MatchLogin from the admin user's login and the fixed user id written as a decimal
 * string.
 */
package adminapi.impl

import adminapi.model.AdminUser
import app.payload.MatchLogin

class UserIdRequestFactory(private val userId: Long) : (AdminUser) -> MatchLogin {
    override fun invoke(adminUser: AdminUser): MatchLogin = MatchLogin(
        login = adminUser.login,
        userId.toString()
    )
}
