package api.impl

import api.request.OffsetRequest
import app.mapping.OperationMapper
import app.utils.math.requireValue

class TransactionsPageContinuation(private val owner: UserApiImpl2, private val pageSize: Int) :
    suspend (OffsetRequest, String) -> OffsetResponse {
    /**
     * The request's timeShift is reused to adjust operation times, and pageSize goes to the mapper
     * unchanged.
     */
    override suspend fun invoke(request: OffsetRequest, sessionToken: String): OffsetResponse {
        val response = requireValue(owner.userApi.getInOut(request, sessionToken))
        return OperationMapper.mapOperations(response, request.timeShift, pageSize)
    }
}
