/*
 * Gives API implementations one request wrapper: a failing call becomes an OlimpNetworkException
 * if it was an HTTP error, is passed to each error interceptor in list order, and is rethrown.
 */
package com.work.api_v2.api.impl

import com.work.api_common.exceptions.NoResponseErrorBodyException
import com.work.api_common.exceptions.OlimpNetworkException
import com.work.api_common.interceptor.ErrorInterceptor
import org.json.JSONObject
import retrofit2.HttpException

internal abstract class BaseApiImpl(
    protected val errorInterceptors: List<ErrorInterceptor>
) {

    companion object {
        private const val ERROR_DESCRIPTION_KEY = "description"
    }

    protected inline fun <T> makeRequest(request: () -> T): T {
        // runCatching catches every Throwable, so interceptors see all failures, not only HTTP
        // ones.
        return runCatching { request() }.getOrElse { throwable ->
            val exception = peekOlimpNetworkException(throwable)
            // If an interceptor throws, the later ones are skipped and that exception escapes
            // instead.
            errorInterceptors.forEach { it.proceed(exception) }
            throw exception
        }
    }

    @JvmName("peekOlimpNetworkExceptionOf")
    protected fun Throwable.peekOlimpNetworkException(): Throwable = peekOlimpNetworkException(this)

    // Converts an HTTP error into an OlimpNetworkException, taking the description from the error body when present.
    protected fun peekOlimpNetworkException(throwable: Throwable): Throwable {
        if (throwable !is HttpException) return throwable
        return kotlin.runCatching {
            val errorResponse = throwable.response()

            val body = errorResponse?.errorBody() ?: throw NoResponseErrorBodyException
            val bodyBytes = body.bytes() ?: JSONObject.NULL
            val jsonResponse = JSONObject(String(bodyBytes as ByteArray))
            // A 400 response with body {"description":"Bad"} yields msg "Bad", while a JSON body
            // without that key keeps the HTTP message.
            val description =
                if (jsonResponse.has(ERROR_DESCRIPTION_KEY)) jsonResponse.getString(
                    ERROR_DESCRIPTION_KEY
                ) else throwable.message()
            OlimpNetworkException(
                code = throwable.code(),
                msg = description
            )
        }.getOrElse {
            // Any failure while reading or parsing the body lands here, so a 500 response with a
            // non-JSON body gives code 500 with the HTTP status message.
            OlimpNetworkException(
                code = throwable.code(),
                msg = throwable.message()
            )
        }
    }
}
