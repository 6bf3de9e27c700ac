/*
 * Maps a nullable address to Url content holding its normalized form, or Empty when the address or
 * its normalization is null.
 */
package app.webgame

import app.common.util.normalizeUri

object WebContentParser {

    @JvmStatic
    fun parse(webUrl: String?): WebGameContent {
        if (webUrl == null) return WebGameContent.Empty

        val normalizedUrl = webUrl.normalizeUri()
            ?: return WebGameContent.Empty

        return WebGameContent.Url(normalizedUrl)
    }
}
