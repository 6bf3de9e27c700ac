package api.impl

import app.match.ActivateResponse
import app.utils.math.requireValue
import app.util2.requireField
import api.request.SessionRequest

class DriveActivateContinuation(
    private val functions: DriveApiImpl
) {
    /**
     * Calls activate once with the caller's requestId; true when the required status is "ok",
     * whatever its case.
     */
    suspend operator fun invoke(bindRequest: SessionRequest, requestId: String): Boolean {
        val response = functions.driveRetrofitApi.activate(bindRequest, requestId)
        val activateResponse: ActivateResponse = response.requireValue()
        return activateResponse.status.requireField("status").equals("ok", ignoreCase = true)
    }
}
