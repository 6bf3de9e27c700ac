/*
 * Caches a single debounce API client, building it on the first request or after a clean.
 * provideBlock serializes callers, so simultaneous first calls share one build. The generator
 * holds generateBlock during a build, and tryCleanInstance checks it to skip clearing while a
 * build runs.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.DebounceApiCleaner
import com.welteza.app.network.DebounceApiInformant
import com.welteza.app.network.DebounceApiProvider
import com.work.debounceapi.DebounceApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DebounceApiResolver(private val olimpAppEnvironment: OlimpAppEnvironment) :
    DebounceApiProvider,
    DebounceApiCleaner,
    DebounceApiInformant {

    /**
     * Null until first built and after a successful clean; currentApiUrl reads it without taking
     * any lock.
     */
    private var debounceApi: DebounceApi? = null

    private val provideBlock = Mutex()
    private val generateBlock = Mutex()

    private val debounceApiInstanceGenerator = DebounceApiInstanceGenerator()

    override suspend fun provideDebounceApi(): DebounceApi {
        provideBlock.withLock {

            debounceApi?.let { return it }

            return debounceApiInstanceGenerator.generateInstance(
                generateBlock = generateBlock,
                olimpAppEnvironment = olimpAppEnvironment
            ).also {
                debounceApi = it
            }
        }
    }

    override val currentApiUrl: String?
        get() = debounceApi?.url

    override fun tryCleanInstance() {
        // an instance that is being generated right now must not be dropped
        if (generateBlock.isLocked) return

        this.debounceApi = null
    }

}
