package base

import android.net.Uri
import com.welteza.app.uiCore.DeepLink

/**
 * Hands deep links to its host's resolver; extra params go onto the link as query parameters.
 */
class DeepLinkHandler(private val host: DeepLinkHost) {

    /**
     * True when the host's resolver took the link; a null link is never taken.
     */
    fun handle(deepLink: DeepLink?, params: Map<String, Any>): Boolean {
        if (deepLink == null) return false
        val link = if (params.isEmpty()) deepLink else deepLink.copy(
            link = params.entries.fold(deepLink.link.buildUpon()) { builder, (key, value) ->
                builder.appendQueryParameter(key, value.toString())
            }.build()
        )
        return host.deepLinkResolver.resolveDeepLink(link)
    }

    fun handle(uri: Uri?, params: Map<String, Any>): Boolean = handle(DeepLink.create(uri), params)
}
