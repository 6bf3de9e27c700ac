/*
 * Provides a base for API clients that run each call through an authorised or unauthorised
 * wrapper, tagging every attempt with a fresh UUID request id. Both wrappers build the request
 * from the provider's label, run the caller's body, then pass the response to checkErrorResponse,
 * which throws on a non-zero code. Failures are normalised, recorded in httpDataStorage under the
 * request id and rethrown; the authorised path first lets the AuthErrorHandler decide whether to
 * repeat the call.
 */
package api.impl

import app.api2.ApiV1Config
import app.api2.Labeled
import app.match.ApiResult
import app.match.BaseResponse
import com.work.networkext.exceptions.BaseNetworkException
import com.work.networkext.exceptions.NotAuthException
import network.auth.AuthErrorHandler
import network.errors.HttpExceptionMapper
import network.storage.ApiRequest
import network.storage.HttpDataStorage
import retrofit2.HttpException
import java.util.UUID

abstract class BaseApiImpl(
    httpDataStorage: HttpDataStorage,
    val config: ApiV1Config,
    protected val provider: Labeled,
    private val error401Handler: AuthErrorHandler
) : ApiRequest(httpDataStorage) {

    val clientToken: String = config.platform

    val retryCount = config.timeShift
    /**
     * Not stored: every read, including through providedLangId, calls provider.getCount() again.
     */
    val retryLimit: Int
        get() = provider.getCount()

    /** The platform, language and comment setting under the names the request mappers use. */
    val providedPlatform: String get() = clientToken
    val providedLangId: Int get() = retryLimit
    val isChampComment2Allowed: Boolean get() = config.isChampComment2Allowed

    /**
     * Accepts any value but only inspects ApiResult and BaseResponse; anything else, including
     * null, passes silently. Three codes are checked in order (status.code, then code, then
     * codeText parsed as an integer), and the first one that is present and non-zero is thrown, so
     * a zero or missing code counts as success.
     */
    protected fun checkErrorResponse(value: Any?) {
        when (value) {
            is ApiResult<*> -> {
                value.status?.code?.takeIf { it != 0 }?.let { errorCode ->
                    throw BaseNetworkException(
                        code = errorCode,
                        msg = value.status!!.message ?: "",
                        data = value.data
                    )
                }
                value.code?.takeIf { it != 0 }?.let { errorCode ->
                    throw BaseNetworkException(code = errorCode, msg = value.message ?: "", data = value.data)
                }
                // A codeText that does not parse as an integer is ignored; for example, with no
                // status, code 0 and codeText "403", this throws code 403 with errorMessage, or
                // "403" as the message when errorMessage is null.
                value.codeText?.toIntOrNull()?.takeIf { it != 0 }?.let { errorCode ->
                    throw BaseNetworkException(
                        code = errorCode,
                        msg = value.errorMessage ?: value.codeText ?: "",
                        data = value.data
                    )
                }
            }

            is BaseResponse -> {
                // Same order as for ApiResult, but these exceptions carry no data.
                value.status?.code?.takeIf { it != 0 }?.let { errorCode ->
                    throw BaseNetworkException(
                        code = errorCode,
                        msg = value.status!!.message ?: ""
                    )
                }
                value.code?.takeIf { it != 0 }?.let { errorCode ->
                    throw BaseNetworkException(code = errorCode, msg = value.message ?: "")
                }
                value.codeText?.toIntOrNull()?.takeIf { it != 0 }?.let { errorCode ->
                    throw BaseNetworkException(code = errorCode, msg = value.errorMessage ?: value.codeText ?: "")
                }
            }
        }
    }

    /**
     * The token check sits inside the try, so a missing label goes through the same mapping and
     * auth handler as a failed network call.
     */
    protected suspend fun <Response, Request> makeRequestAuth(
        recursive: Boolean,
        createApiRequest: (String) -> Request,
        bodyFn: suspend (Request, String) -> Response
    ): Response {
        // Generated per attempt: a retry enters this method again with a new id, and the failed
        // first attempt is not recorded in storage.
        val requestId = UUID.randomUUID().toString()
        val token = provider.getLabel()

        try {
            if (token.isNullOrBlank()) { // Проверка на null/blank для авторизованных
                throw NotAuthException()
            }

            val request: Request = createApiRequest(token)
            val response: Response = bodyFn(request, requestId)
            checkErrorResponse(response)
            return response

        } catch (exception: Throwable) {
            // Преобразуем HttpException или берем BaseNetworkException
            val apiException = when(exception) {
                is BaseNetworkException -> exception
                is HttpException -> HttpExceptionMapper.map(exception) ?: exception
                else -> exception // Любое другое исключение
            }

            // Вызываем единый обработчик, он сам решит что делать
            val shouldRetry = error401Handler.handleAuthError(
                apiException, // Передаем преобразованный Throwable
                requestId,
                token,
                !recursive // Retry только если это не уже рекурсивный вызов
            )

            // Если хендлер сказал повторить, вызываем метод еще раз
            if (shouldRetry) {
                // The repeat passes recursive = true, so the handler is told a further retry is
                // not allowed; the token is read from the provider again.
                return makeRequestAuth(true, createApiRequest, bodyFn)
            }

            // Если не повторяем, записываем ошибку в storage (из ApiRequest)
            httpDataStorage.recordError(requestId, apiException)
            throw apiException // Пробрасываем исключение дальше
        }
    }

    /** The first attempt of an authorised request, which may be retried once after a 401. */
    protected suspend fun <Response, Request> makeRequestAuth(
        createApiRequest: (String) -> Request,
        bodyFn: suspend (Request, String) -> Response
    ): Response = makeRequestAuth(false, createApiRequest, bodyFn)

    /** An unauthorised request whose body builds its own request and needs only the request id. */
    protected suspend fun <Response> makeRequest(bodyFn: suspend (String) -> Response): Response =
        makeRequestNotAuth({ }, { _, requestId -> bodyFn(requestId) })

    // Аналогично для неавторизованных запросов
    protected suspend fun <Response, Request> makeRequestNotAuth(
        createApiRequest: (String) -> Request,
        bodyFn: suspend (Request, String) -> Response
    ): Response {
        val requestId = UUID.randomUUID().toString()
        try {
            val request: Request = createApiRequest(provider.getLabel().orEmpty()) // Без сессии — пустая строка
            val response: Response = bodyFn(request, requestId)
            checkErrorResponse(response)
            return response
        } catch (exception: Throwable) {
            // Same mapping as the authorised path; if HttpExceptionMapper returns null, the
            // original HttpException is kept.
            val apiException = when(exception) {
                is BaseNetworkException -> exception
                is HttpException -> HttpExceptionMapper.map(exception) ?: exception
                else -> exception
            }
            // Для неавторизованных нет 401 хендлера, просто записываем и пробрасываем
            httpDataStorage.recordError(requestId, apiException)
            throw apiException
        }
    }
}
