/*
 * Suspend function object that forwards an email change request and token to the owner's emailApi.
 */
package api.impl

import api.request.EmailChangeCodesRequest
import app.match.StatusResponse

class EmailChangeContinuation(
    private val owner: EmailApiImpl
) : suspend (EmailChangeCodesRequest, String) -> StatusResponse? {

    override suspend operator fun invoke(
        params: EmailChangeCodesRequest,
        token: String
    ): StatusResponse? {
        // Returns the response's data as is, so a null value reaches the caller unchanged.
        return owner.emailApi.change(params, token).data
    }
}
