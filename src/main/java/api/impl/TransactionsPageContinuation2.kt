/*
 * Makes the same getInOut call as TransactionsPageContinuation and requires a value. It then maps
 * the response through mapOperations with the request's timeShift and pageSize into a
 * TransactionsPage.
 */
package api.impl

import api.request.OffsetRequest
import app.drive.TransactionsPage
import app.mapping.mapOperations
import app.utils.math.requireValue

class TransactionsPageContinuation2(private val owner: UserProfileApiImpl, private val pageSize: Int) :
    suspend (OffsetRequest, String) -> TransactionsPage {
    override suspend fun invoke(request: OffsetRequest, sessionToken: String): TransactionsPage {
        val response = requireValue(owner.userApi.getInOut(request, sessionToken))
        return response.mapOperations(request.timeShift, pageSize)
    }
}
