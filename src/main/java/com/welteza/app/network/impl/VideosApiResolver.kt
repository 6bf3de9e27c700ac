/*
 * Creates one VideosApi on first request and hands it out until it is cleared. providerVideosApi
 * serializes callers on provideBlock, so only one of them builds a missing instance. The build
 * also holds generateBlock, which tryCleanInstance checks so it does not null the field mid-build.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.VideosApiCleaner
import com.welteza.app.network.VideosApiInformant
import com.welteza.app.network.VideosApiProvider
import com.work.api_videos.VideosApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("EXPERIMENTAL_API_USAGE")
class VideosApiResolver(
    private val olimpAppEnvironment: OlimpAppEnvironment
) : VideosApiProvider, VideosApiInformant, VideosApiCleaner {

    private var videosApi: VideosApi? = null

    private val provideBlock: Mutex = Mutex()
    private val generateBlock: Mutex = Mutex()

    private val videosApiInstanceGenerator = VideosApiInstanceGenerator()

    override fun tryCleanInstance() {
        // Clearing is skipped, not deferred, while an instance is being generated.
        if (generateBlock.isLocked) return

        videosApi = null
    }

    override val currentApiUrl: String?
        get() {
        return videosApi?.url
    }

    override suspend fun providerVideosApi(): VideosApi {
        provideBlock.withLock {
            // The field is read once into a local, so the null check and the returned value refer
            // to the same instance.
            val localVideosApi = videosApi

            return if (localVideosApi != null) {
                localVideosApi
            } else {
                val newVideosApi = videosApiInstanceGenerator.generateInstance(generateBlock, olimpAppEnvironment)
                videosApi = newVideosApi

                newVideosApi
            }
        }
    }
}
