/*
 * Sends password changes through the password-change API of the v1 scope, either with only the old
 * and new passwords or, in the silent variant, with a caller-supplied session string as well.
 */
package com.welteza.app.repository.impl

import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.ChangePasswordRepository

class ChangePasswordRepositoryImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider
) : ChangePasswordRepository {

    override suspend fun changePassword(oldPassword: String, newPassword: String) {
        networkScopeV1Provider.provideNetworkScopeV1().passChangeApi.changePassword(oldPassword, newPassword)
    }

    override suspend fun silenceChangePassword(session: String, oldPassword: String, newPassword: String) {
        networkScopeV1Provider.provideNetworkScopeV1().passChangeApi.silentChangePassword(session, oldPassword, newPassword)
    }
}
