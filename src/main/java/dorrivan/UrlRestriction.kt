/*
 * Serializable rule matching urls by regex, with optional redirect url and html.
 */
package dorrivan

import java.io.Serializable

data class UrlRestriction(
    val regex: Regex,
    val redirectUrl: String?,
    val redirectHtml: String?
) : Serializable
