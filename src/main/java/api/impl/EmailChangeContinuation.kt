package api.impl

import api.request.EmailCodeRequest2
import app.match.StatusResponse as EmailCodeResponse

class EmailChangeContinuation(
    private val owner: EmailApiImpl
) : suspend (EmailCodeRequest2, String) -> EmailCodeResponse? {

    override suspend operator fun invoke(
        params: EmailCodeRequest2,
        token: String
    ): EmailCodeResponse? {
        // Returns the change response as is, null included, without checking its status.
        return owner.emailApi.change(params, token).data
    }
}
