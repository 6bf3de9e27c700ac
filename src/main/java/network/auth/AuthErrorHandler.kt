/*
 * Declares how authentication errors are handled, given the failing error, client URL, optional
 * token and whether it is a manager login. Nested types add a listener for start, state-change and
 * error events, a Serializable connection config and a client description.
 */
package network.auth

import java.io.Serializable
import network.storage.Endpoint
import request.error.RequestFailure

interface AuthErrorHandler : Endpoint {

    suspend fun handleAuthError(
        error: Throwable,
        clientUrl: String,
        authToken: String?,
        isManagerLogin: Boolean
    ): Boolean

    interface AuthListener {
        fun onStart()
        fun onStateChanged(oldState: RequestFailure, newState: RequestFailure)
        fun onError(errorMessage: String)
    }

    data class Config(
        val url: String,
        val secret: String,
        val headers: Map<String, String>,
        val platform: String
    ) : Serializable

    interface ClientInfo {
        fun getLabel(): String?
        fun getCount(): Int
        fun getPlatform(): String?
    }
}
