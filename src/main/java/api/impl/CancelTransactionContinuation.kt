/*
 * Same check for getInOutBack: true only for a status of "success" in any letter case, and false
 * for a null value or status.
 */
package api.impl

import api.request.UserSessionRequest
import api.InOutBackResult

class CancelTransactionContinuation(private val api: UserApiImpl) {
    suspend operator fun invoke(params: UserSessionRequest, session: String) =
            api.userApi.getInOutBack(params, session).value
                    .let { (it as InOutBackResult?)?.status?.lowercase() == "success" }
}
