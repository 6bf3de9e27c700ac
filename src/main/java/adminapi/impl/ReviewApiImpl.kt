/*
 * Submits a user review through the authenticated request path of BaseApiImpl. The Message payload
 * is built from the caller's fields and the logged-in user's login, then posted with that user's
 * login, token and session hash.
 */
package adminapi.impl

import app.network.api.ReviewsApi
import app.payload.Message
import appconfig.AppConfig
import network.storage.HttpDataStorage

class ReviewApiImpl(
    config: AppConfig.Config,
    callback: AppConfig.ConfigListener,
    provider: AppConfig.ConfigProvider,
    auth: AuthHandlerImpl,
    storage: HttpDataStorage,
    private val reviewApi: ReviewsApi
) : BaseApiImpl(config, callback, provider, auth, storage) {


    /**
     * A null or blank body is sent as null and null email and phone as empty strings. The
     * timestamp is whole seconds by integer division, so 5999 ms becomes 5.
     */
    suspend fun sendReview(body: String?, name: String, category: String, email: String?, phoneNumber: String?) {
        makeRequestAuth(
            false,
            { userData ->
                Message(
                    body.takeIf { true == it?.isNotBlank() },
                    name,
                    category,
                    userData.login,
                    email = email ?: "",
                    phoneNumber ?: "",
                    System.currentTimeMillis() / 1_000L
                )
            },
        ) { data, userData, authToken ->
            return@makeRequestAuth reviewApi.postReviews(
                data,
                authToken,
                userData.login,
                userData.authToken,
                userData.sessionHash
            )
        }
    }


}
