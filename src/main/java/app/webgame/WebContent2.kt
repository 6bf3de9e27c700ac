package app.webgame

import android.os.Bundle

/**
 * Empty leaves the WebView untouched; Saved restores state without reloading.
 */
sealed class WebContent2 {
    data class Html(val html: String) : WebContent2()
    data class Saved(val bundle: Bundle) : WebContent2()
    data class Url(val url: String) : WebContent2()
    data class HtmlWithBaseUrl(val html: String, val baseUrl: String) : WebContent2()
    object Empty : WebContent2()
}
