/*
 * Declares a suspending call that returns a GifApi, so callers must run in a coroutine.
 */
package com.welteza.app.network

import com.work.gif_api.GifApi

interface GifApiProvider {

    suspend fun providerGifApi(): GifApi
}
