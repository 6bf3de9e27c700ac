/*
 * Declares a suspending call that returns a PushApi, so callers must run in a coroutine.
 */
package com.welteza.app.network

import com.work.push_api.PushApi

interface PushApiProvider {

    suspend fun providerPushApi(): PushApi
}
