/*
 * Lazily creates one LivechatApi through LivechatApiInstanceGenerator and caches it, so all
 * callers of provideLivechatApi share it until tryCleanInstance resets it to null and the next
 * call builds a new one. currentApiUrl reports the cached instance's URL, or null when none
 * exists.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.LivechatApiCleaner
import com.welteza.app.network.LivechatApiInformant
import com.welteza.app.network.LivechatApiProvider
import com.work.livechat_api.LivechatApi
import com.work.livechat_api.LivechatParamsProvider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LivechatApiResolver(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val provider: LivechatParamsProvider,
) : LivechatApiProvider,
    LivechatApiInformant,
    LivechatApiCleaner {

    private var livechatApi: LivechatApi? = null
    private val provideBlock: Mutex = Mutex()
    private val generateBlock: Mutex = Mutex()
    private val livechatApiInstanceGenerator = LivechatApiInstanceGenerator()

    override fun tryCleanInstance() {
        // Returns without clearing while the generator holds generateBlock, that is, while a build
        // is running.
        if (generateBlock.isLocked) {
            return
        }
        livechatApi = null
    }

    override val currentApiUrl: String?
        get() {
        return livechatApi?.getUrl()
    }

    override suspend fun provideLivechatApi(): LivechatApi {
        return provideBlock.withLock {
            livechatApi
                ?: livechatApiInstanceGenerator.generateInstance(generateBlock, olimpAppEnvironment, provider).also { livechatApi = it }
        }
    }
}
