package network.errors

import com.work.networkext.exceptions.BaseNetworkException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Turns a Retrofit HTTP error into the server error it reports: the HTTP status becomes the code,
 * so a 401 still reads as unauthorized, and the message comes from the error body ("message",
 * "errorMessage", "description" or a nested "status.message") or else from the HTTP status line.
 */
object HttpExceptionMapper {

    fun map(exception: HttpException): Throwable {
        val body = runCatching { exception.response()?.errorBody()?.string() }.getOrNull()
        val json = body?.let { runCatching { JSONObject(it) }.getOrNull() }
        val message = json?.let {
            it.optString("message").ifBlank { null }
                ?: it.optString("errorMessage").ifBlank { null }
                ?: it.optString("description").ifBlank { null }
                ?: it.optJSONObject("status")?.optString("message")?.ifBlank { null }
        }
        return BaseNetworkException(
            code = exception.code(),
            msg = message ?: exception.message(),
            data = body,
            codeString = json?.optString("codeText")?.ifBlank { null },
        )
    }
}
