package api.impl

import app.match.ActivateResponse
import app.utils.math.requireValue
import app.util2.requireField
import api.request.SessionRequest

class DriveActivateContinuation(
    private val functions: DriveApiImpl
) {
    /**
     * Calls activate once with the caller's requestId and returns r_2.l applied to the required
     * status and "ok".
     */
    suspend operator fun invoke(bindRequest: SessionRequest, requestId: String): Boolean {
        val response = functions.driveService.activate(bindRequest, requestId)
        val activateResponse: ActivateResponse = response.requireValue()
        return kotlin.text.r_2.l(activateResponse.status.requireField("status"), "ok")
    }
}
