/*
 * Forwards a device token deletion to userApi and returns its untyped result unchanged.
 */
package api.impl

import api.request.SessionDeviceToken

class DeleteDeviceTokenSuspendLambda(
    private val api: UserApiImpl
) {

    suspend operator fun invoke(request: SessionDeviceToken, publicToken: String): Any {
        return api.userApi.deleteDeviceToken(request, publicToken)
    }
}
