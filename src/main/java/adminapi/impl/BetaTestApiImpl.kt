package adminapi.impl

import adminapi.model.AdminUser
import adminapi.model.BetaTestStatus
import app.network.api.BetaApi
import app.payload.AppLaunch
import appconfig.AppConfig
import com.work.networkext.exceptions.BaseNetworkException
import network.RequestSender
import network.storage.HttpDataStorage

/**
 * Class `BetaTestApiImpl` is an implementation of the beta testing-related APIs.
 * This extends `BaseApiImpl` and provides functionality for checking beta test status,
 * subscribing to beta testing, and unsubscribing from beta testing.
 *
 * The class interacts with the `BetaApi` service to perform the actual API calls
 * and manages appropriate request and response handling.
 */
class BetaTestApiImpl(
    config: AppConfig.Config,
    callback: AppConfig.ConfigListener,
    provider: AppConfig.ConfigProvider,
    authHandler: RequestSender,
    httpDataStorage: HttpDataStorage,
    private val betaTestApi: BetaApi
) : BaseApiImpl(config, callback, provider, authHandler, httpDataStorage) {

    /**
     * Retrieves the current beta tester status of the authenticated admin user.
     *
     * This function sends an authenticated request to the beta test API to check the user's
     * subscription and review status for the beta testing program.
     *
     * @return A [BetaTestStatus] that represents the beta testing status of the user. Possible statuses include:
     * - `ON_REVIEW` if the beta request is under review.
     * - `SUBSCRIBED` if the user is subscribed to the beta testing program.
     * - `NOT_SUBSCRIBED` if the user is not subscribed or the status is unknown.
     */
    suspend fun getBetaTesterStatus(): BetaTestStatus {
        // This runs with the user from `authHandler`. On the unauthorized retry it runs again, so
        // the body carries the user from the second `send`.
        val adminUser: (AdminUser) -> AppLaunch = { user ->
            AppLaunch(
                user.login,
                bundleId = baseUrl,
                config.application.version
            )
        }
        // A null response or null `data` yields NOT_SUBSCRIBED instead of an error.
        val betaTestStatus: suspend (AppLaunch, AdminUser, String) -> BetaTestStatus = { request, user, id ->
            val response = betaTestApi.getBeta(
                request,
                id,
                user.login,
                user.authToken,
                user.sessionHash
            )
            response?.data?.let {
                // Missing flags count as false.
                val onReview = it.requested ?: false
                val subscribed = it.subscribed ?: false
                when {
                    // `subscribed` is checked first, so when both flags are true the result is
                    // SUBSCRIBED.
                    subscribed -> BetaTestStatus.SUBSCRIBED
                    onReview -> BetaTestStatus.ON_REVIEW
                    else -> BetaTestStatus.NOT_SUBSCRIBED
                }
            } ?: BetaTestStatus.NOT_SUBSCRIBED
        }
        // With `notAuthRetry = false`, an unauthorized failure is retried once before it surfaces
        // as AdminAuthorizationException.
        return makeRequestAuth(
            notAuthRetry = false,
            mapper = adminUser,
            callback = betaTestStatus
        )
    }

    /**
     * Subscribes the authenticated admin user to the beta testing program.
     *
     * This function sends a request to the beta test API to register the user's subscription
     * for the beta testing program. If the subscription fails, an exception is thrown.
     *
     * @throws BaseNetworkException if the subscription request fails.
     */
    suspend fun subscribeToBetaTest() {
        val adminUser: (AdminUser) -> AppLaunch = { user ->
            AppLaunch(
                user.login,
                bundleId = baseUrl,
                config.application.version
            )
        }
        val betaTestStatus: suspend (AppLaunch, AdminUser, String) -> Unit = { request, user, id ->
            val data = betaTestApi.subscribeBeta(
                request,
                id,
                user.login,
                user.authToken,
                user.sessionHash
            )
            if ((data.success ?: false).not()) {
                // A reply whose `success` is false or missing becomes an exception with code 200
                // and the reply's `data` as the message, or "" if that is null. makeRequestAuth
                // then records it under this request ID and rethrows it.
                throw BaseNetworkException(200, data.data ?: "")
            }
        }
        // The result is Unit; success is signalled only by returning without an exception.
        return makeRequestAuth(
            notAuthRetry = false,
            mapper = adminUser,
            callback = betaTestStatus
        )
    }

    /**
     * Unsubscribes the authenticated admin user from the beta testing program.
     *
     * This function sends a request to the beta test API to remove the user's subscription
     * for the beta testing program. If the unsubscription request fails, an exception is thrown.
     *
     * @throws BaseNetworkException if the unsubscription request fails.
     */
    suspend fun unsubscribeFromBetaTest() {
        val adminUser: (AdminUser) -> AppLaunch = { user ->
            AppLaunch(
                user.login,
                bundleId = baseUrl,
                config.application.version
            )
        }
        val betaTestStatus: suspend (AppLaunch, AdminUser, String) -> Unit = { request, user, id ->
            val data = betaTestApi.unsubscribeBeta(
                request,
                id,
                user.login,
                user.authToken,
                user.sessionHash
            )
            if ((data.success ?: false).not()) {
                // As with subscribing, a false or missing `success` is thrown with code 200 and
                // recorded by makeRequestAuth.
                throw BaseNetworkException(200, data.data ?: "")
            }
        }
        return makeRequestAuth(
            notAuthRetry = false,
            mapper = adminUser,
            callback = betaTestStatus
        )
    }
}
