/*
 * Sends API calls built from a NetworkProvider, checks each response for a server error code and
 * sends every failure to error interceptors before rethrowing it. A typical call creates a
 * request, fills it from the provider, lets the caller set its fields, sends it through a lambda,
 * checks the response with throwIfErrorInResponse and wraps the request and data in a
 * NetworkV1Bundle. In the catch path, peekOlimpNetworkException replaces a Throwable with an
 * OlimpNetworkException where one can be built, and the auth or non-auth interceptor list then
 * sees the error. Both lists and the provider are taken from the NetworkEnvironment once, at
 * construction.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NoResponseErrorBodyException
import com.work.api_common.exceptions.NotAuthException
import com.work.api_common.exceptions.OlimpNetworkException
import com.work.api_common.interceptor.ErrorInterceptor
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.NetworkProvider
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.OlimpRequest
import com.work.api_v1.model.OlimpResponse

import kotlin.text.Charsets

import org.json.JSONObject

import retrofit2.HttpException

abstract class BaseApiImpl(networkEnvironment: NetworkEnvironment) {

    /**
     * Interceptors for calls made without a session check; the auth list below serves calls that
     * require a session.
     */
    protected val nonAuthErrorInterceptors: List<ErrorInterceptor> = networkEnvironment.nonAuthErrorInterceptors
    protected val authErrorInterceptors: List<ErrorInterceptor> = networkEnvironment.authErrorInterceptors
    protected val networkProvider: NetworkProvider = networkEnvironment.networkProvider

    /** Property forms of the provider's values, read again on every access. */
    protected val NetworkProvider.session: String? get() = getSession()
    protected val NetworkProvider.languageId: Int get() = getLanguageId()
    protected val NetworkProvider.timeShift: Int get() = getTimeShift()
    protected val NetworkProvider.platform: String get() = getPlatform()

    /**
     * Runs [block]; a failure is turned into the parsed server error where there is one, passed
     * to the auth error interceptors and rethrown.
     */
    protected inline fun <T> handleErrors(block: () -> T): T =
        try {
            block()
        } catch (t: Throwable) {
            // When no server error can be built, the original Throwable is passed on and rethrown
            // unchanged.
            val errorToProceed = peekOlimpNetworkException(t) ?: t
            // handleErrors always uses the auth list, whatever the block did.
            authErrorInterceptors.forEach { it.proceed(errorToProceed) }
            throw errorToProceed
        }

    /**
     * With needAuth set, a missing session fails the call and errors go to the auth list;
     * otherwise there is no session check and errors go to the non-auth list. The default
     * createRequest needs a no-argument constructor on R.
     */
    protected inline fun <T, reified R : OlimpRequest> makeRequest(
        needAuth: Boolean = true,
        createRequest: () -> R = { R::class.java.newInstance() },
        applyParams: R.() -> Unit = {},
        defaultResponse: () -> T = { throw NoResponseDataException },
        formRequest: (R) -> OlimpResponse<out T?>
    ): NetworkV1Bundle<R, T> =
        try {
            val request = createRequest()
            // The session is checked after the request is created but before it is filled;
            // NotAuthException is thrown inside the try, so the auth interceptors see it too.
            if (needAuth && networkProvider.session.isNullOrEmpty()) throw NotAuthException
            request.apply(networkProvider)
            applyParams(request)

            formRequest(request)
                .also { response -> throwIfErrorInResponse(response) }
                .let { response ->
                    NetworkV1Bundle(request, (response.data ?: defaultResponse()) as T)
                }
        } catch (t: Throwable) {
            val errorToProceed = peekOlimpNetworkException(t) ?: t
            if (needAuth) {
                authErrorInterceptors.forEach {
                    it.proceed(errorToProceed)
                }
            } else {
                nonAuthErrorInterceptors.forEach {
                    it.proceed(errorToProceed)
                }
            }
            throw errorToProceed
        }

    protected fun peekOlimpNetworkException(throwable: Throwable): OlimpNetworkException? =
        when (throwable) {
            is OlimpNetworkException -> throwable
            is HttpException -> {
                // Reads the whole error body and decodes it as UTF-8; a missing response or body
                // leaves null.
                val errorBody =
                    throwable.response()?.errorBody()?.bytes()?.let { String(it, Charsets.UTF_8) }
                // Any failure here (no body, invalid JSON, "error" not an object, wrong value
                // types) returns null, so the caller keeps the HttpException.
                try {
                    val errorBodyString = errorBody ?: throw NoResponseErrorBodyException

                    // The error fields are either nested under ERROR_KEY or sit at the top level
                    val json = JSONObject(errorBodyString)
                    val errorJsonObject: JSONObject? = if (json.has(ERROR_KEY)) {
                        json.getJSONObject(ERROR_KEY)
                    } else {
                        json
                    }

                    // Example: {"error":{"err_code":5,"err_desc":"x"}} gives code 5 and message
                    // "x"; {"err_code":5} gives code 5 and message ""; a body with neither key
                    // gives code 0 and "".
                    val errorCode: Int = if (errorJsonObject?.has(ERROR_CODE_KEY) == true) {
                        errorJsonObject.getInt(ERROR_CODE_KEY)
                    } else 0
                    val errorDescription: String =
                        if (errorJsonObject?.has(ERROR_DESCRIPTION_KEY) == true) {
                            errorJsonObject.getString(ERROR_DESCRIPTION_KEY)
                        } else ""
                    OlimpNetworkException(
                        code = errorCode,
                        msg = errorDescription,
                        errorBody = errorBodyString
                    )
                } catch (t: Throwable) {
                    null
                }
            }
            else -> null
        }

    /**
     * A code of null or 0 counts as success. The nested error object is checked first, so if it
     * and the top-level field both carry nonzero codes, the nested code is thrown.
     */
    protected fun throwIfErrorInResponse(response: OlimpResponse<*>) {
        val errorCode = response.error?.errorCode
        if (response.error != null && errorCode != null && errorCode != 0) {
            throw OlimpNetworkException(
                code = errorCode,
                msg = response.error.errorDescription ?: "",
                body = response.data
            )
        }

        val responseErrorCode = response.errorCode
        if (responseErrorCode != null && responseErrorCode != 0) {
            throw OlimpNetworkException(
                code = responseErrorCode,
                msg = response.errorDescription ?: "",
                body = response.data
            )
        }
    }

    /**
     * No session check, and errors go to the non-auth list. formRequest comes before
     * defaultResponse, so a trailing lambda binds to defaultResponse; callers must pass
     * formRequest by name.
     */
    protected inline fun <T, reified R : OlimpRequest> makeNonAuthRequest(
        createRequest: () -> R = { R::class.java.getDeclaredConstructor().newInstance() },
        applyParams: (R) -> Unit = {},
        formRequest: (R) -> OlimpResponse<out T?>,
        defaultResponse: () -> T = { throw NoResponseDataException }
    ): NetworkV1Bundle<R, T> =
        try {
            val request = createRequest()
            request
                .apply { this.apply(networkProvider) }
                .apply(applyParams)
                .let(formRequest)
                .also { response -> throwIfErrorInResponse(response) }
                .let { response ->
                    NetworkV1Bundle(
                        request = request,
                        response = (response.data ?: defaultResponse()) as T
                    )
                }
        } catch (t: Throwable) {
            val errorToProceed = peekOlimpNetworkException(t) ?: t
            nonAuthErrorInterceptors.forEach {
                it.proceed(errorToProceed)
            }
            throw errorToProceed
        }

    /**
     * The session check runs before the request is filled from the provider. NotAuthException
     * thrown there reaches the auth interceptors and is rethrown.
     */
    protected inline fun <T, reified R : OlimpRequest> makeAuthRequest(
        createRequest: () -> R = { R::class.java.newInstance() },
        applyParams: (R) -> Unit = {},
        formRequest: (R) -> OlimpResponse<out T?>,
        defaultResponse: () -> T = { throw NoResponseDataException },
    ): NetworkV1Bundle<R, T> =
        try {
            val request = createRequest()
            request
                .apply { if (networkProvider.session.isNullOrEmpty()) throw NotAuthException }
                .apply { this.apply(networkProvider) }
                .apply(applyParams)
                .let(formRequest)
                .also { response -> throwIfErrorInResponse(response) }
                .let { response ->
                    NetworkV1Bundle(
                        request = request,
                        response = (response.data ?: defaultResponse()) as T
                    )
                }
        } catch (t: Throwable) {
            val errorToProceed = peekOlimpNetworkException(t) ?: t
            authErrorInterceptors.forEach {
                it.proceed(errorToProceed)
            }
            throw errorToProceed
        }

    /**
     * The member and this extension would both compile to a method named peekOlimpNetworkException
     * taking a Throwable, so the JVM name is changed to avoid a signature clash.
     */
    @JvmName("peekOlimpNetworkExceptionOf")
    protected fun Throwable.peekOlimpNetworkException(): OlimpNetworkException? =
        peekOlimpNetworkException(this)

    /**
     * Renamed on the JVM for the same reason as the extension above.
     */
    @JvmName("throwIfErrorInResponseOf")
    protected fun OlimpResponse<*>.throwIfErrorInResponse() = throwIfErrorInResponse(this)

    /**
     * Needs a declared no-argument constructor; otherwise reflection throws.
     */
    protected fun <T> Class<T>.getNewInstance(): T = getDeclaredConstructor().newInstance()

    /**
     * Runs [block], which builds the request and returns it with the response data, and wraps the
     * pair in a bundle; a failure goes to the auth or non-auth interceptors and is rethrown.
     */
    protected suspend fun <R : OlimpRequest, T> doRequest(
        isAuth: Boolean,
        block: suspend () -> Pair<R, T>
    ): NetworkV1Bundle<R, T> =
        try {
            // Here block does all the work, including any response check, because doRequest does
            // not call throwIfErrorInResponse.
            val (request, response) = block()
            NetworkV1Bundle(request, response)
        } catch (t: Throwable) {
            val errorToProceed = peekOlimpNetworkException(t) ?: t
            (if (isAuth) authErrorInterceptors else nonAuthErrorInterceptors).forEach { it.proceed(errorToProceed) }
            throw errorToProceed
        }

    /**
     * A call without session check: creates the request, fills it from the provider, lets
     * [applyParams] set its fields and sends it with [call]; missing data is an error.
     */
    protected suspend inline fun <reified R : OlimpRequest, T> execute(
        applyParams: (R) -> Unit,
        call: (R) -> OlimpResponse<T>
    ): NetworkV1Bundle<R, T> = makeNonAuthRequest(applyParams = applyParams, formRequest = { call(it) })

    /**
     * Keys of the server's JSON error body, read by peekOlimpNetworkException.
     */
    companion object {
        private const val ERROR_CODE_KEY = "err_code"
        private const val ERROR_DESCRIPTION_KEY = "err_desc"
        private const val ERROR_KEY = "error"
    }
}
