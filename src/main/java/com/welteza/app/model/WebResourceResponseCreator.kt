/*
 * Builds in-memory HTML responses from a UrlRestriction. Checked HTML is served as it is. Failing
 * that, a valid address is wrapped in a page that redirects by JavaScript. Failing both, the
 * response is a page holding a single space.
 */
package com.welteza.app.model

import android.webkit.URLUtil
import android.webkit.WebResourceResponse
import dorrivan.UrlRestriction
import java.io.ByteArrayInputStream

// Класс отдающий ответы для использования в пределах приложения
object WebResourceResponseCreator {

    /**
     * A getter, so each use builds a fresh response with its own unread stream.
     */
    private val blank: WebResourceResponse get() = WebResourceResponse("text/html", "UTF-8", " ".byteInputStream())

    /**
     * A blank body falls back to the blank page, which is built without a status code.
     */
    private fun createResponse(body: String): WebResourceResponse {
        if (body.isBlank()) return blank

        return WebResourceResponse(
            "text/html",
            "UTF-8",
            200,
            "OK",
            emptyMap(),
            body.byteInputStream()
        )
    }

    fun create(urlRestriction: UrlRestriction): WebResourceResponse {
        val redirectUrl = urlRestriction.redirectUrl.checkUrl()
        val redirectHtml = urlRestriction.redirectHtml.checkHtml()

        // HTML wins when both HTML and an address pass their checks.
        if (!redirectHtml.isNullOrBlank()) {
            return createResponse(redirectHtml)
        }

        // Backslashes are escaped first so the ones added before quotes aren't doubled: a'b
        // becomes a\'b. Also, < becomes \x3C so "</script>" in an address can't close the script.
        if (!redirectUrl.isNullOrBlank()) {
            // перенаправляем на заданный url при помощи JavaScript
            // экранируем адрес для строкового литерала JavaScript
            val escapedUrl = redirectUrl
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("<", "\\x3C")
            val html =
                "<!DOCTYPE html><html><head><script type=\"text/javascript\">location.replace('[REPLACE_URL]')</script></head><body></body></html>"
                    .replace("[REPLACE_URL]", escapedUrl)

            return createResponse(html)
        }

        return blank
    }

    /**
     * Адрес должен быть с протоколом.
     */
    private fun String?.checkUrl(): String? {
        if (this == null) return null
        val urlString = this.trim()
        if (urlString.isBlank()) return null

        // An address with no scheme, such as example.com, fails here and gives null.
        return if (URLUtil.isValidUrl(urlString)) {
            urlString
        } else {
            null
        }
    }

    /**
     * Trims; null or blank input gives null.
     */
    private fun String?.checkHtml(): String? {
        if (this == null) return null
        val html = this.trim()
        if (html.isBlank()) return null
        return html
    }
}
