package base

import com.welteza.app.deepLink.DeepLinkResolver

/**
 * A screen host that takes deep links: from new intents and from web pages it shows.
 */
interface DeepLinkHost {
    val deepLinkHandler: DeepLinkHandler

    /**
     * Resolves each link the handler is given.
     */
    val deepLinkResolver: DeepLinkResolver
}
