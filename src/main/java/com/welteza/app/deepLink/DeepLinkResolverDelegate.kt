/*
 * Contract for passing on a possibly null deep link without returning any result.
 */
package com.welteza.app.deepLink

import com.welteza.app.uiCore.DeepLink

interface DeepLinkResolverDelegate {
    fun resolveDeepLink(deepLink: DeepLink?)
}
