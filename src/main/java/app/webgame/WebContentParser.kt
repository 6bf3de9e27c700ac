package app.webgame

import app.common.util.normalizeUri

object WebContentParser {

    @JvmStatic
    fun parse(webUrl: String?): WebContent2 {
        if (webUrl == null) return WebContent2.Empty

        // A null or unnormalizable URL yields Empty, so nothing loads.
        val normalizedUrl = webUrl.normalizeUri()
            ?: return WebContent2.Empty

        return WebContent2.Url(normalizedUrl)
    }
}
