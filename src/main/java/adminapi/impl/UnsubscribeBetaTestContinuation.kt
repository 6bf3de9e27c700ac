/*
 * Private suspend function object that asks BetaApi to unsubscribe the admin user from beta
 * testing.
 */
package adminapi.impl

import adminapi.model.AdminUser
import app.network.api.BetaApi
import app.payload.AppLaunch
import com.work.networkext.exceptions.BaseNetworkException

private class UnsubscribeBetaTestContinuation(
    private val api: BetaApi
) : suspend (AppLaunch, AdminUser, String) -> Unit{
    override suspend fun invoke(data: AppLaunch, adminUser: AdminUser, authToken: String) {
        val res = api.unsubscribeBeta(data, authToken, adminUser.login, adminUser.authToken, adminUser.sessionHash)
        // A false or null success flag raises BaseNetworkException with code 200 and the response
        // data, or an empty string.
        if(res.success != true){
            throw BaseNetworkException(200, data = res.data ?: "")
        }
    }
}
