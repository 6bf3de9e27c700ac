/*
 * Keeps one lazily built PushApi client that callers share, hands it out through providerPushApi,
 * and lets tryCleanInstance drop it. provideBlock lets only one caller at a time check and fill
 * the cached field, so concurrent first calls build a single client. generateBlock is passed to
 * PushApiInstanceGenerator and is locked only while a client is being built.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.PushApiCleaner
import com.welteza.app.network.PushApiInformant
import com.welteza.app.network.PushApiProvider
import com.welteza.app.remote.RemoteSettingsGetter
import com.work.push_api.PushApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PushApiResolver(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : PushApiProvider, PushApiInformant, PushApiCleaner {

    private var pushApi: PushApi? = null

    private val provideBlock = Mutex()
    private val generateBlock = Mutex()

    private val pushApiInstanceGenerator = PushApiInstanceGenerator()

    override fun tryCleanInstance() {
        // While a build holds generateBlock the cache is left alone; otherwise it is cleared, so
        // the next providerPushApi call builds a client from the current settings.
        if (generateBlock.isLocked) return

        pushApi = null
    }

    /**
     * Null before the first providerPushApi call and after a clean.
     */
    override val currentApiUrl: String? get() = pushApi?.url

    override suspend fun providerPushApi(): PushApi {
        return provideBlock.withLock {
            // A cached client is returned unchanged; only a null field leads to a build, and its
            // result is stored.
            pushApi ?: pushApiInstanceGenerator.generateInstance(generateBlock, olimpAppEnvironment, remoteSettingsGetter)
                .also { pushApi = it }
        }
    }
}
