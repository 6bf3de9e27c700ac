package app.webgame

import android.os.Bundle

/**
 * Empty leaves the WebView untouched; Saved restores state without reloading.
 */
sealed class WebGameContent {
    data class Html(val html: String) : WebGameContent()
    data class Saved(val bundle: Bundle) : WebGameContent()
    data class Url(val url: String) : WebGameContent()
    data class HtmlWithBaseUrl(val html: String, val baseUrl: String) : WebGameContent()
    object Empty : WebGameContent()
}
