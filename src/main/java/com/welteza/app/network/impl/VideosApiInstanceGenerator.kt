/*
 * Builds a VideosApi client while holding the caller's mutex. It adds the logging interceptor when
 * createLoggingInterceptor returns one, then the video headers interceptor.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.interceptor.VideoHeadersInterceptor
import com.welteza.app.util.createLoggingInterceptor
import com.work.api_videos.VideosApi
import com.work.api_videos.createVideosApiInstance
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor

class VideosApiInstanceGenerator {

    suspend fun generateInstance(
        generateBlock: Mutex,
        olimpAppEnvironment: OlimpAppEnvironment
    ): VideosApi {
        // The lock is held for the whole build, so VideosApiResolver can tell through isLocked
        // that an instance is being created.
        generateBlock.withLock {
            val interceptors = ArrayList<Interceptor>()
            createLoggingInterceptor()?.let { interceptors += it }
            interceptors += VideoHeadersInterceptor(olimpAppEnvironment)

            return createVideosApiInstance(olimpAppEnvironment, interceptors)
        }
    }
}
