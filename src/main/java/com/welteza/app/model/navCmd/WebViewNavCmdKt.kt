/*
 * Turns the optional content sources of a web view request into one WebViewBundle, picking a
 * single WebContent variant by fixed priority and replacing a null title with EmptyTextWrapper.
 */
package com.welteza.app.model.navCmd

import android.util.Base64
import com.welteza.app.model.Screen
import com.welteza.app.model.WebContent
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper

internal fun createWebViewBundle(
    url: String?,
    html: String?,
    title: TextWrapper?,
    cacheId: String?,
    base64Html: String?,
    screen: Screen,
) = WebViewBundle(
    title = title ?: EmptyTextWrapper,
    screen = screen,
    webContent = when {
        // Priority is base64Html, then html, then cacheId, then url. For example, html "<p>a</p>"
        // together with a url gives WebContent.Html and ignores the url. Malformed base64 makes
        // Base64.decode throw IllegalArgumentException.
        base64Html != null -> WebContent.Html(Base64.decode(base64Html, Base64.DEFAULT).toString(Charsets.UTF_8))
        html != null -> WebContent.Html(html)
        cacheId != null -> WebContent.CachedHtml(cacheId)
        url != null -> WebContent.Url(url)
        else -> null
    }
)
