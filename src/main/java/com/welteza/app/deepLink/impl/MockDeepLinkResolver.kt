/*
 * Handles no deep link: every call returns false, so each link counts as unhandled.
 */
package com.welteza.app.deepLink.impl

import com.welteza.app.deepLink.DeepLinkResolver
import com.welteza.app.uiCore.DeepLink

object MockDeepLinkResolver : DeepLinkResolver {

    override fun resolveDeepLink(deepLink: DeepLink?): Boolean {
        return false
    }
}
