/*
 * Declares a suspending call that returns a LivechatApi, so callers must run in a coroutine.
 */
package com.welteza.app.network

import com.work.livechat_api.LivechatApi

interface LivechatApiProvider {

    suspend fun provideLivechatApi(): LivechatApi
}
