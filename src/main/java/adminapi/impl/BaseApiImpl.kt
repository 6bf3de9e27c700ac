package adminapi.impl

import adminapi.model.AdminUser
import app.util2.isUnauthorized
import appconfig.AppConfig
import com.work.adminapi.exception.AdminAuthorizationException
import network.RequestSender
import network.errors.HttpExceptionMapper
import network.storage.HttpDataStorage
import retrofit2.HttpException
import java.util.UUID

/**
 * Base implementation class for administrative API operations.
 *
 * This class provides common functionality to handle authenticated and non-authenticated requests
 * for administrative APIs. Each request gets a unique request ID, and failed requests are
 * recorded in [httpDataStorage].
 *
 * @property config Configuration details required to make API calls.
 * @property callback Listener notified when a request fails as unauthorized.
 * @property provider Configuration provider.
 * @property authHandler Handler that supplies the admin user for authenticated requests.
 * @property httpDataStorage Storage for recording error details associated with HTTP requests.
 */
abstract class BaseApiImpl(
    val config: AppConfig.Config,
    val callback: AppConfig.ConfigListener,
    val provider: AppConfig.ConfigProvider,
    val authHandler: RequestSender,
    val httpDataStorage: HttpDataStorage
) {

    /**
     * The `bundleId` from the application's configuration, sent with authenticated requests.
     */
    val baseUrl: String = config.application.bundleId


    /**
     * The platform identifier from the application configuration.
     */
    val apiKey: String = config.platform

    /**
     * Executes an authenticated network request with built-in error handling and retry logic.
     *
     * This function obtains the admin user from the authorization handler, builds the request
     * with [mapper] and sends it with [callback]. If the request fails as unauthorized and
     * [notAuthRetry] is false, the listener is notified and the request is made once more.
     *
     * @param Response The type of response expected from the request.
     * @param Request The type of request being sent.
     * @param notAuthRetry If true, an unauthorized error is not retried but thrown as [AdminAuthorizationException].
     * @param mapper A function that, given [adminapi.model.AdminUser], builds a [Request] object.
     * @param callback A callback function that sends the request and returns the [Response].
     * @return A [Response] instance representing the result of the request.
     * @throws Throwable Any thrown error during the request or callback execution.
     */
    suspend fun <Response, Request> makeRequestAuth(
        notAuthRetry: Boolean,
        mapper: (AdminUser) -> Request,
        callback: suspend (Request, AdminUser, String) -> Response
    ): Response {
        // Each call, including the single retry, gets its own ID. Errors are therefore recorded
        // under the attempt that produced them.
        val requestId: String = UUID.randomUUID().toString()
        try {
            val user: AdminUser = authHandler.send(requestId) as AdminUser
            val request: Request = mapper(user)
            return callback(request, user, requestId)
        } catch (ex: Throwable) {
            // A Retrofit HttpException is mapped first, so the unauthorized checks below run on
            // the mapped error rather than the raw one.
            var error: Throwable = ex
            if (error is HttpException) {
                error = HttpExceptionMapper.map(error)
            }
            // When true, this is the last attempt: the error is always recorded and thrown, and
            // there is no further retry.
            if (notAuthRetry) {
                if (error.isUnauthorized()) {
                    // `this.callback` is the class listener; the `callback` parameter shadows the
                    // name inside this method.
                    this.callback.onStart()
                }
                if (error.isUnauthorized()) {
                    // Wrapping happens after the listener is notified. The stored and thrown error
                    // is the wrapped one.
                    error = AdminAuthorizationException(error)
                }
                httpDataStorage.recordError(requestId, error)
                throw error
            } else {
                // First unauthorized failure: the listener is notified and the whole request runs
                // again with `notAuthRetry = true`. That bounds it to one retry, and this
                // attempt's error is not recorded.
                if (error.isUnauthorized()) {
                    this.callback.onStart()
                    // The retry calls `authHandler.send` again, so `mapper` rebuilds the request
                    // from the user it returns.
                    return makeRequestAuth(true, mapper, callback)
                } else {
                    httpDataStorage.recordError(requestId, error)
                    throw error
                }
            }
        }
    }

    /**
     * Executes a non-authenticated network request with built-in error handling.
     *
     * This function builds the request with [mapper], sends it with [callback], and records
     * any error before rethrowing it. Unauthorized errors additionally notify the listener and
     * are thrown as [AdminAuthorizationException].
     *
     * @param Response The type of response expected from the request.
     * @param Request The type of request being sent.
     * @param mapper A function that generates a [Request] object.
     * @param callback A callback function that sends the request and returns the specified [Response].
     * @return A [Response] instance representing the result of the request.
     * @throws Throwable Any thrown error during the request or callback execution.
     */
    suspend fun <Response, Request> makeRequestNotAuth(
        mapper: () -> Request,
        callback: suspend (Request, String) -> Response
    ): Response {
        // There is no retry here. An unauthorized error still notifies the listener, is wrapped as
        // AdminAuthorizationException, and is recorded before it is thrown.
        val requestId: String = UUID.randomUUID().toString()
        try {
            val request: Request = mapper()
            return callback(request, requestId)
        } catch (ex: Throwable) {
            var error: Throwable = ex
            if (error is HttpException) {
                error = HttpExceptionMapper.map(error)
            }
            if (error.isUnauthorized()) {
                this.callback.onStart()
            }
            if (error.isUnauthorized()) {
                error = AdminAuthorizationException(error)
            }
            httpDataStorage.recordError(requestId, error)
            throw error
        }
    }
}
