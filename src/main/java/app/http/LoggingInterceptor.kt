/*
 * Saves each tagged HTTP exchange to HttpDataStorage as an HttpData record. A request with a
 * non-blank X-INTERNAL-REQUEST-ID header has its request details saved with either the response
 * details or a null response, and untagged requests pass straight through. A body is captured as
 * text only when its encoding is absent, identity or gzip and its first bytes look printable. The
 * response body is fully buffered but read only through clones, so the caller still receives it
 * unread.
 */
package app.http

import app.util2.getErrorMessage
import http.logging.HttpData
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset

class LoggingInterceptor(
    private val includeBody: Boolean,
    private val httpDataStorage: HttpDataStorage
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val logBody = includeBody
        val dataStorage = httpDataStorage


        val request = chain.request()

        // A missing or blank ID skips all logging, and the chain runs once without any record.
        val requestId = request.headers["X-INTERNAL-REQUEST-ID"]?.takeIf {
            it.isNotBlank()
        } ?: return chain.proceed(request)

        // Example: the header value " token, ,password " yields [token, password], and a missing
        // header yields an empty list.
        val hiddenRequestFields = request.headers["X-INTERNAL-HREQJF"].splitHeaderList()
        val hiddenResponseFields = request.headers["X-INTERNAL-HRESPJF"].splitHeaderList()


        val requestBody = request.body

        // contentLength() returns -1 when the length is unknown; that becomes null, giving
        // sizeBytes 0 and an empty contentLength string.
        val requestBytes = requestBody?.contentLength()?.takeIf { it >= 0 }
        val requestContentType = requestBody?.contentType()?.toString() ?: ""
        val requestContentLength = requestBytes?.toString() ?: ""


        var requestBodyLog = when {
            requestBody == null -> ""
            else -> {
                val encoding = request.headers["Content-Encoding"]
                // A gzip request body is tested as written, still compressed; its leading 0x1f
                // byte is a control character, so it is logged as binary.
                if (encoding != null && !encoding.equals("identity", ignoreCase = true) && !encoding.equals(
                        "gzip",
                        ignoreCase = true
                    )
                ) {
                    "encoded body omitted"
                } else {
                    // An IOException while writing the body is caught, and its message is logged
                    // in place of the body.
                    try {
                        val buffer = Buffer()
                        requestBody.writeTo(buffer)

                        // Uses the content type's charset parameter, with UTF-8 when that
                        // parameter or the content type is missing.
                        val charset = requestBody.contentType()?.charset(UTF8) ?: UTF8

                        if (buffer.isPrintable()) {
                            buffer.readString(charset)
                        } else {
                            "binary byte body omitted"
                        }
                    } catch (e: IOException) {
                        e.getErrorMessage()
                    }
                }
            }
        }

        // The clock starts after the request body has been read, so that reading is not counted in
        // the response time.
        val startTimeInMs = System.currentTimeMillis()
        val httpRequestDetails = HttpData.Request(
            url = request.url.toString(),
            body = requestBodyLog,
            host = request.url.host,
            method = request.method,
            headers = request.headers.map { it },
            timestamp = startTimeInMs,
            sizeBytes = requestBytes ?: 0,
            contentType = requestContentType,
            contentLength = requestContentLength,
            hiddenJsonFields = hiddenRequestFields,
        )

        // If the call throws, a record with a null response is saved and then the exception is
        // rethrown, so failed calls still reach storage.
        val response: Response = try {
            chain.proceed(request)
        } catch (e: Throwable) {
            val httpRecord = HttpData(
                requestId = requestId,
                request = httpRequestDetails,
                response = null,
                logBody = logBody
            )
            dataStorage.save(httpRecord)
            throw e
        }

        // Taken as soon as proceed returns, before the body is buffered below, so buffering time
        // is not included.
        val timeTookInMS = System.currentTimeMillis() - startTimeInMs
        val responseBody = response.body

        // A null body also gives -1, which labels the length "unknown-length"; a length of 512
        // gives "512-byte".
        val responseContentLength = responseBody?.contentLength() ?: -1L

        val bytes = if (responseContentLength != -1L) {
            "$responseContentLength-byte"
        } else {
            "unknown-length"
        }

        var responseBodyLog = ""
        var responseDetails = ""

        when {
            // promisesBody follows HTTP rules, so replies such as those to HEAD are treated as
            // having no body.
            !response.promisesBody() || responseBody == null -> {
                responseBodyLog = "has no body"
            }

            else -> {
                val responseEncoding = response.headers["Content-Encoding"]
                if (responseEncoding != null
                    && !responseEncoding.equals("identity", ignoreCase = true)
                    && !responseEncoding.equals("gzip", ignoreCase = true)
                ) {
                    responseBodyLog = "encoded body omitted"

                } else {
                    try {
                        val source = responseBody.source()
                        // Pulls the whole stream into the source's own buffer without consuming
                        // it; all later reads use clones, so the caller can still read the body.
                        source.request(Long.MAX_VALUE)
                        var buffer = source.buffer

                        var gzippedLength: Long? = null
                        if ("gzip".equals(
                                response.headers["Content-Encoding"],
                                ignoreCase = true
                            )
                        ) {
                            // Keeps the compressed size, then inflates a clone so the shared
                            // buffer keeps the bytes the caller will read; buffer is then rebound
                            // to the inflated copy.
                            gzippedLength = buffer.size
                            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                                buffer = Buffer()
                                buffer.writeAll(gzippedResponseBody)
                            }
                        }

                        var charset = UTF8
                        val contentType = responseBody.contentType()
                        if (contentType != null) {
                            charset = contentType.charset(charset) ?: charset
                        }

                        if (buffer.isPrintable()) {
                            if (gzippedLength == null) {
                                // Example: 120 inflated bytes from 80 gzipped bytes give "(120
                                // -byte, 80 -gzipped-byte body)"; this text is stored in the
                                // gzippedLength field.
                                responseDetails = "(${buffer.size} -byte body)"
                            } else {
                                responseDetails =
                                    "(${buffer.size} -byte, ${gzippedLength} -gzipped-byte body)"
                            }
                            // Only a declared length of 0 skips reading; an unknown length of -1
                            // is still read.
                            if (responseContentLength != 0L) {
                                responseBodyLog = buffer.clone().readString(charset)
                            } else {
                                responseBodyLog = "responseContentLength == 0"
                            }
                        } else {
                            responseBodyLog = "(binary ${buffer.size} -byte body omitted)"
                        }
                    } catch (e: Throwable) {
                        // Any failure while buffering or decoding replaces the body text with the
                        // error message; the response itself is still returned.
                        responseBodyLog = e.getErrorMessage()
                    }
                }
            }
        }

        val httpResponseDetails = HttpData.Response(
            code = response.code,
            body = responseBodyLog,
            time = timeTookInMS,
            message = response.message,
            headers = response.headers.map { it },
            contentLength = bytes,
            gzippedLength = responseDetails,
            hiddenJsonFields = hiddenResponseFields,
        )

        val httpRecord = HttpData(
            requestId = requestId,
            request = httpRequestDetails,
            response = httpResponseDetails,
            logBody = logBody
        )
        dataStorage.save(httpRecord)

        return response
    }

    companion object {
        private val UTF8 = Charset.forName("UTF-8")

        /**
         * Samples at most the first 64 bytes and 16 code points; any ISO control character that is
         * not whitespace, such as a NUL byte, marks the buffer as binary, while tabs and newlines
         * pass. copyTo leaves the receiver unread.
         */
        private fun Buffer.isPrintable(): Boolean {
            try {
                val prefix = Buffer()
                val byteCount = if (size < 64) size else 64
                copyTo(prefix, 0, byteCount)
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint: Int = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(
                            codePoint
                        )
                    ) {
                        return false
                    }
                }
                return true
            } catch (_: EOFException) {
                return false // Truncated UTF-8 sequence.
            }
        }

        private fun String?.splitHeaderList(): List<String> = this
            ?.takeIf { it.isNotBlank() }
            ?.split(",")
            ?.mapNotNull { it.trim().takeIf { it.isNotBlank() } }
            ?: emptyList()

    }
}
