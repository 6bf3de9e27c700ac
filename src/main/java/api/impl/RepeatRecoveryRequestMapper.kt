package api.impl

import api.request.DataTypePlatformRequest

class RepeatRecoveryRequestMapper(
        private val userLogin: String,
        private val recoveryApi: RecoveryApiImpl
) : (String) -> DataTypePlatformRequest {

    /**
     * The string argument is unused; only the login, client token and retry limit are sent.
     */
    override fun invoke(t: String): DataTypePlatformRequest {
        return DataTypePlatformRequest(
                data = userLogin,
                platform = recoveryApi.clientToken,
                langId = recoveryApi.retryLimit
        )
    }
}
