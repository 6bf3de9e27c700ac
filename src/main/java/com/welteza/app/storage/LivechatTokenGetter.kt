package com.welteza.app.storage

interface LivechatTokenGetter {
    /**
     * Read side only; writes go through LivechatTokenSetter, so callers can depend on one half.
     */
    fun getLivechatBearerToken(): String?
}
