package com.welteza.app.model

import java.io.Serializable

/**
 * Serializable so it can be carried inside WebViewBundle; every variant must keep serializable
 * fields.
 */
sealed class WebContent : Serializable {
    data class Url(val url: String) : WebContent()

    data class Html(val html: String) : WebContent()

    data class CachedHtml(val cacheId: String) : WebContent()
}

/** This address as web content to load. */
fun String.toUrlWebContent(): WebContent = WebContent.Url(this)
