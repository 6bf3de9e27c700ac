/*
 * Lazily builds one GifApi and caches it, so every caller of providerGifApi shares it until
 * tryCleanInstance drops it and the next call builds a fresh one. The generator receives
 * generateBlock, and cleaning is skipped while that mutex is held.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.GifApiCleaner
import com.welteza.app.network.GifApiInformant
import com.welteza.app.network.GifApiProvider
import com.work.gif_api.GifApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GifApiResolver(
    private val olimpAppEnvironment: OlimpAppEnvironment,
) : GifApiProvider,
    GifApiInformant,
    GifApiCleaner {

    private var gifApi: GifApi? = null
    private val provideBlock: Mutex = Mutex()
    private val generateBlock: Mutex = Mutex()
    private val gifApiInstanceGenerator = GifApiInstanceGenerator()

    override fun tryCleanInstance() {
        if (generateBlock.isLocked) {
            return
        }
        gifApi = null
    }

    override val currentApiUrl: String?
        get() {
        return gifApi?.getUrl()
    }

    override suspend fun providerGifApi(): GifApi {
        // Holding provideBlock across the null check and the build stops two concurrent callers
        // from each creating an instance.
        return provideBlock.withLock {
            gifApi
                ?: gifApiInstanceGenerator.generateInstance(generateBlock, olimpAppEnvironment).also { gifApi = it }
        }
    }
}
