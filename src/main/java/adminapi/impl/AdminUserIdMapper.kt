/*
 * Maps an AdminUser to a LoginRequest holding only its login, as a reusable function value.
 */
package adminapi.impl

import adminapi.model.AdminUser
import app.payload.LoginRequest

internal data object AdminUserIdMapper : (AdminUser) -> LoginRequest {
    override fun invoke(adminUser: AdminUser): LoginRequest {
        return LoginRequest(adminUser.login)
    }
}
