/*
 * Supplies an access token on request; the token may be null.
 */
package com.work.livechat_api

interface LivechatParamsProvider {
    fun provideAccessToken(): String?
}
