/*
 * Sends the device token assignment and accepts only a response whose assigned flag is truthy.
 */
package api.impl

import api.request.SessionDeviceTokenAlt
import app.util2.isTruthy
import app.utils.math.requireValue
import com.work.networkext.exceptions.NoResponseFieldException

class SetDeviceTokenContinuation(private val owner: UserApiImpl) :
    suspend (SessionDeviceTokenAlt, String) -> Unit {
    override suspend fun invoke(request: SessionDeviceTokenAlt, sessionToken: String) {
        val r = requireValue(owner.userApi.assignDeviceToken(request, sessionToken))
        // If assigned is not truthy, the call fails with NoResponseFieldException naming
        // "assigned" instead of returning.
        if (!r.assigned.isTruthy()) {
            throw NoResponseFieldException("assigned")
        }
    }
}
