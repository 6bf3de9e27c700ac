package api.impl

import api.request.EmailChangeCodesRequest
import app.match.StatusResponse as EmailCodeResponse

class EmailChangeContinuation(
    private val owner: EmailApiImpl
) : suspend (EmailChangeCodesRequest, String) -> EmailCodeResponse? {

    override suspend operator fun invoke(
        params: EmailChangeCodesRequest,
        token: String
    ): EmailCodeResponse? {
        // Returns the change response as is, null included, without checking its status.
        return owner.emailApi.change(params, token).data
    }
}
