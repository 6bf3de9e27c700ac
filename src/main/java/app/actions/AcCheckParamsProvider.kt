/*
 * Builds ACCheckParams from the injected storages, device UUID holder and language provider, plus
 * the user from the session; each call reads every source again, so the result reflects their
 * state at call time.
 */
package app.actions

import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.DeviceUUIDHolder
import com.welteza.app.model.KoinHelper
import app.contracts.RetryCountStorage
import app.contracts.SessionStorage
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.usersession.LanguageIdProvider

class AcCheckParamsProvider(
    private val abTestStorage: RetryCountStorage,
    private val commonStorage: SessionStorage,
    private val deviceUUIDHolder: DeviceUUIDHolder,
    private val languageIdProvider: LanguageIdProvider
) {
    /**
     * Resolved through KoinHelper on first use rather than at construction, so the lookup waits
     * until buildCheckParams first runs.
     */
    private val userRepository: UserSession by lazy { KoinHelper.userRepository }

    fun buildCheckParams(): ACCheckParams {
        return ACCheckParams(
            userModel = userRepository.getUser(),
            abTestRetryCount = abTestStorage.retryCount,
            sessionId = commonStorage.getSessionIdOrEmpty(),
            languageId = languageIdProvider.getLanguageServerId(),
            deviceUUID = deviceUUIDHolder.deviceUUID
        )
    }
}
