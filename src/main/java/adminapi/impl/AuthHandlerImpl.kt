/*
 * Sign-in calls run one at a time behind a coroutine mutex. A caller gets the provider's stored
 * admin user if there is one. Otherwise the provider's mode supplies the login and session for an
 * authenticate call, and the mapped result goes to the listener before it is returned.
 */
package adminapi.impl

import adminapi.mapper.AuthMapper
import adminapi.model.AdminUser
import app.network.api.AuthApi
import app.payload.LoginSession
import appconfig.AppConfig.Config
import appconfig.AppConfig.ConfigListener
import appconfig.AppConfig.ConfigProvider
import com.work.networkext.exceptions.NotAuthException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import network.RequestSender

class AuthHandlerImpl(
    private val config: Config,
    private val callback: ConfigListener,
    private val provider: ConfigProvider,
    private val authRetrofit: AuthApi,
) : RequestSender {

    private val mutex: Mutex = Mutex()

    override suspend fun send(arg: String): AdminUser {
        // Callers run one after another. The finally block releases the lock on every exit,
        // including the early return and any exception.
        mutex.lock()
        try {
            // An already known admin user is returned without a new login
            provider.getPolicy()?.let {
                return it
            }
            // With no stored user and no mode, NotAuthException is thrown and no request is sent.
            val mode = provider.getMode() ?: throw NotAuthException()

            val response = authRetrofit.authenticate(
                LoginSession(
                    login = mode.login,
                    session = mode.session,
                    platform = config.platform,
                ),
                arg,
            )

            val result = AuthMapper.map(response, mode.login)

            callback.onResult(result)

            // The 50 ms pause runs while the mutex is still held, so the next waiting caller
            // cannot start any sooner.
            delay(50)

            return result
        } finally {
            mutex.unlock()
        }
    }
}
