/*
 * Completes an API address: an http or https scheme, matched ignoring case, is kept; other input
 * gets https prepended; all go through ensureTrailingSlash.
 */
package com.welteza.app.model

import app.common.util.ensureTrailingSlash

object CustomApiUrlHelper {

    fun transformUrl(rareUrl: String): String {
        return when {
            rareUrl.startsWith("https://", true) -> ensureTrailingSlash(rareUrl)
            rareUrl.startsWith("http://", true) -> ensureTrailingSlash(rareUrl)
            else -> ensureTrailingSlash("https://$rareUrl")
        }
    }
}
