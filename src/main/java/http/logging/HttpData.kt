/*
 * Holds one HTTP call's request and optional response and turns it into a plain-text log entry.
 * toLogMessage first passes both through SensitiveDataFilter, then asks LogFormatter.describe for
 * a one-line key, then appends indented request and response fields, skipping blank ones and
 * trimming long bodies. The companion's describeError calls the same describe, so log keys and
 * error-report titles share one format. LogConfig carries the body limits and whether the key
 * shows the whole URL or only its path.
 */
package http.logging

import java.net.URL
import kotlin.math.max

data class HttpData(
    val id: String,
    val isDebug: Boolean,
    val request: Request,
    val response: Response?,
    val logBody: Boolean = true,
) {

    /** A record of one call made by the logging interceptor; logBody false leaves the bodies out. */
    constructor(requestId: String, request: Request, response: Response?, logBody: Boolean) :
            this(requestId, false, request, response, logBody)

    /**
     * Returns id unchanged, so both names read the same value.
     */
    val requestId: String get() = id

    data class Request(
        val url: String,
        val body: String,
        val host: String,
        val method: String,
        val headers: List<Pair<String, String>>,
        val timestamp: Long,
        val sizeBytes: Long,
        val contentType: String,
        val contentLength: String,
        val hiddenJsonFields: List<String>
    ) {
        /**
         * Value of the first header whose name equals x-token ignoring case, or an empty string
         * when none matches; toLogMessage prints it only when it is not blank.
         */
        val xToken: String = headers.firstOrNull { (key, _) -> key.lowercase() == "x-token" }?.second ?: ""
    }

    data class Response(
        val code: Int,
        val time: Long,
        val body: String,
        val message: String,
        val headers: List<Pair<String, String>>,
        val contentLength: String,
        val gzippedLength: String,
        val hiddenJsonFields: List<String>
    )

    /**
     * How records are written into logs and reports. The text is always plain; color is accepted
     * for callers that ask for plain text explicitly.
     */
    data class LogConfig(
        val maxRequestBodyLength: Int,
        val maxResponseBodyLength: Int,
        val fullUrlForKey: Boolean = false,
        val color: Boolean = false,
    ) : java.io.Serializable {
        val isFullUrlForKey: Boolean get() = fullUrlForKey
    }

    /**
     * Returns the formatted entry, or null when building it throws and isDebug is false, after
     * printing the stack trace; with isDebug true the exception is rethrown to the caller.
     */
    fun toLogMessage(config: LogConfig, throwable: Throwable?): String? {
        try {
            // Предобработка данных
            val request = SensitiveDataFilter.filterRequest(this.request)

            // Every field printed below is read from the filtered copy, so the url and body are
            // the ones SensitiveDataFilter returned, not the stored ones.
            val xToken = request.xToken
            val requestContentLength = request.contentLength
            val requestContentType = request.contentType
            val requestBody = request.body

            val response = this.response?.let { SensitiveDataFilter.filterResponse(it) }

            // сборка сообщения
            val sb = StringBuilder()

            // Passing exceptionKey as true makes the first line start with "key: ", for example
            // "key: /v1/login 200" for a call with that path, a 200 response and no throwable.
            val key = LogFormatter.describe(config, this, throwable, true)

            sb.append(key).append("\n")

            sb.append("request:").append("\n")

            sb.append("      url: ${request.url}").append("\n")
            sb.append("      method: ${request.method}").append("\n")
            if (requestContentType.isNotBlank()) {
                sb.append("      content-type: $requestContentType").append("\n")
            }
            if (requestContentLength.isNotBlank()) {
                sb.append("      content-length: $requestContentLength").append("\n")
            }
            if (xToken.isNotBlank()) {
                sb.append("      x-token: $xToken").append("\n")
            }
            if (logBody && requestBody.isNotBlank()) {
                // The limit never drops below 32 characters: with maxRequestBodyLength 10 and a
                // 50-character body, the first 32 characters are kept and "..." is appended, while
                // a 20-character body is printed whole.
                val maxLength = max(32, config.maxRequestBodyLength)
                if (requestBody.length > maxLength) {
                    sb.append("      body (trimmed): ${requestBody.substring(0, maxLength)}...")
                    sb.append("\n")
                } else {
                    sb.append("      body: $requestBody").append("\n")
                }
            }

            // With no response, only the key and the request block are written.
            if (response != null) {
                val gzippedContentLength = response.gzippedLength
                val responseContentLength = response.contentLength
                val responseMessage = response.message
                val responseBody = response.body

                sb.append("response:").append("\n")
                sb.append("      code: ${response.code}").append("\n")
                if (responseMessage.isNotBlank()) {
                    sb.append("      message: $responseMessage").append("\n")
                }
                sb.append("      time: ${response.time} ms").append("\n")
                if (responseContentLength.isNotBlank()) {
                    sb.append("      content-length: $responseContentLength").append("\n")
                }
                if (gzippedContentLength.isNotBlank()) {
                    sb.append("      gzipped-length: $gzippedContentLength").append("\n")
                }

                if (logBody && responseBody.isNotBlank()) {
                    // Same 32-character floor as the request body, taken from
                    // maxResponseBodyLength.
                    val maxLength = max(32, config.maxResponseBodyLength)
                    if (responseBody.length > maxLength) {
                        sb.append("      body (trimmed): ${responseBody.substring(0, maxLength)}...")
                        sb.append("\n")
                    } else {
                        sb.append("      body: $responseBody").append("\n")
                    }
                }
            }

            return sb.toString()
        } catch (ex: Throwable) {
            if (isDebug) {
                throw ex
            } else {
                ex.printStackTrace()
                return null
            }
        }
    }

    companion object {
        /** The short description of a failed call used as the title and key of error reports. */
        fun describeError(config: LogConfig, record: HttpData?, throwable: Throwable?, exceptionKey: Boolean): String =
            LogFormatter.describe(config, record, throwable, exceptionKey)
    }

    object LogFormatter {
        /**
         * Builds a key from the URL, the response code and the exception class name. Without a
         * record it gives "empty" or the exception's simple class name, each prefixed with "key: "
         * when exceptionKey is true.
         */
        fun describe(config: LogConfig, record: HttpData?, exception: Throwable?, exceptionKey: Boolean): String {
            return if (record == null) {
                when {
                    exception == null -> if (exceptionKey) "key: empty" else "empty"
                    else -> if (exceptionKey) "key: ${exception.javaClass.simpleName}" else exception.javaClass.simpleName
                }
            } else {
                // With fullUrlForKey off only the URL path is used, dropping scheme, host and
                // query; if the URL cannot be parsed or its path is blank, as for a bare host, the
                // whole URL is used instead.
                val host = if (config.isFullUrlForKey) {
                    record.request.url
                } else {
                    runCatching { URL(record.request.url).path }
                        .getOrNull()
                        ?.takeIf { it.isNotBlank() }
                        ?: record.request.url
                }
                StringBuilder().let { builder ->
                    if (exceptionKey) {
                        builder.append("key: $host")
                    } else {
                        builder.append(host)
                    }
                    // Parts are space-separated and appended only when present, giving for example
                    // "/v1/login 500 IOException".
                    if (record.response != null) {
                        builder.append(" ${record.response.code}")
                    }
                    if (exception != null) {
                        builder.append(" ${exception.javaClass.simpleName}")
                    }
                    builder.toString()
                }
            }
        }
    }


}
