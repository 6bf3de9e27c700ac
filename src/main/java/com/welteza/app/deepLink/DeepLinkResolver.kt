/*
 * Contract for handling a possibly null deep link and reporting a Boolean outcome.
 */
package com.welteza.app.deepLink

import com.welteza.app.uiCore.DeepLink

interface DeepLinkResolver {
    fun resolveDeepLink(deepLink: DeepLink?): Boolean
}
