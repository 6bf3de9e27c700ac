/*
 * Holds the live chat bearer token in memory only, and serves the same value to app code through
 * getLivechatBearerToken and to the live chat library through provideAccessToken.
 */
package com.welteza.app.storage.impl

import com.welteza.app.storage.LivechatTokenGetter
import com.welteza.app.storage.LivechatTokenSetter
import com.work.livechat_api.LivechatParamsProvider

class LivechatTokenStorage : LivechatTokenGetter, LivechatTokenSetter, LivechatParamsProvider {

    private var livechatBearerToken: String? = null

    override fun getLivechatBearerToken(): String? {
        return livechatBearerToken
    }

    /**
     * "abc" is stored as "Bearer abc", while "Bearer abc" is kept unchanged; the prefix check is
     * case-sensitive, so "bearer abc" becomes "Bearer bearer abc".
     */
    override fun setLivechatBearerToken(token: String?) {
        if (token == null) {
            livechatBearerToken = null
        } else {
            if (token.startsWith("Bearer ")) {
                livechatBearerToken = token
            } else {
                livechatBearerToken = "Bearer $token"
            }
        }
    }

    override fun provideAccessToken(): String? {
        return livechatBearerToken
    }
}
