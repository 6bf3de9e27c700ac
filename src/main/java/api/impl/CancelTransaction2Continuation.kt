/*
 * Calls getInOutLtolBack and gives true only if the status lowercases to "success", so "Success"
 * passes while a null reply or status gives false.
 */
package api.impl

import api.request.IdRequest
import api.InOutLtolBackResult

class CancelTransaction2Continuation(private val api: UserApiImpl) {
    suspend operator fun invoke(params: IdRequest, session: String) =
            api.userApi.getInOutLtolBack(params, session).value
                    .let { (it as InOutLtolBackResult?)?.status?.lowercase() == "success" }
}
