/*
 * Declares a suspending call that returns a VideosApi, so callers must run in a coroutine.
 */
package com.welteza.app.network

import com.work.api_videos.VideosApi

interface VideosApiProvider {

    suspend fun providerVideosApi(): VideosApi
}
