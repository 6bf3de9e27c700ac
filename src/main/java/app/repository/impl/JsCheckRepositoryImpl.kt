package app.repository.impl

import app.actions.AcCheckParamsProvider
import app.actions.Logger
import app.config.AppSettings
import app.domain.auth.ConfigProviderType
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.Screen
import dorrivan.JsCheck
import dorrivan.Params
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dorrivan.ReportEntry
import kotlin.coroutines.CoroutineContext

class JsCheckRepositoryImpl(
        internal val logger: Logger,
        internal val apiScope: ServiceProvider,
        private val userRepository: UserSession,
        private val remoteSettingsGetter: AppSettings,
        private val acCheckParamsProvider: AcCheckParamsProvider
) : ConfigProviderType, CoroutineScope {

    /**
     * This scope gets its own Job on Dispatchers.IO and is not tied to any caller's lifecycle.
     */
    override val coroutineContext: CoroutineContext = CoroutineScope(Dispatchers.IO).coroutineContext

    /**
     * Returns without launching when the checker is off for this appId, when logging is not
     * requested, or when there are no entries.
     */
    override fun runJsCheck(jsCheck: JsCheck, entries: ArrayList<*>) {
        if (remoteSettingsGetter.garriRoSettings.isAvailable(acCheckParamsProvider.buildCheckParams()).not()) {
            return
        }

        if (jsCheck.needToLog.not()) {
            return
        }

        if (entries.isEmpty()) {
            return
        }

        launch {
            ReportJsCheckerCoroutine(this@JsCheckRepositoryImpl, entries.filterIsInstance<ReportEntry>(), jsCheck).run()
        }
    }

    /**
     * Never throws. A disabled checker or any Throwable from the request yields the default, with
     * needToLog false and no restrictions.
     */
    override suspend fun performJsCheck(bundleId: String?, screen: Screen): JsCheck {
        // Null when there is no user or no login, and then sent as a null uid.
        val userLogin = userRepository.getUser()?.info?.login

        val params = Params(
                uid = userLogin,
                targetUrl = bundleId,
                targetSection = screen.analyticsValue,
        )

        val default = JsCheck(
                params = params,
                needToLog = false,
                restrictions = emptyList(),
        )

        if (remoteSettingsGetter.garriRoSettings.isAvailable(acCheckParamsProvider.buildCheckParams()).not()) {
            return default
        }

        return try {
            apiScope.getFavoritesRepository().load().check(params)
        } catch (t: Throwable) {
            logger.logValue(t)
            default
        }
    }

}
