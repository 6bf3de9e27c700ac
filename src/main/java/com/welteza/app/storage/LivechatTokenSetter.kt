/*
 * Contract for handing over a nullable livechat bearer token.
 */
package com.welteza.app.storage

interface LivechatTokenSetter {
    fun setLivechatBearerToken(token: String?)
}
