/*
 * Builds a MatchLogin from the admin user's login and the builder's text as it stands at each
 * call.
 */
package adminapi.impl

import adminapi.model.AdminUser
import app.payload.MatchLogin

class StringBuilderRequestFactory(private val builder: StringBuilder) :
    (AdminUser) -> MatchLogin {
    override fun invoke(adminUser: AdminUser): MatchLogin = MatchLogin(
        login = adminUser.login,
        builder.toString()
    )
}
