/*
 * Builds a new PushApi client for the push URL currently held in remote settings and adds a
 * logging interceptor, all while holding a mutex that the caller supplies.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.util.createLoggingInterceptor
import com.work.push_api.PushApi
import com.work.push_api.builder.PushApiBuilder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PushApiInstanceGenerator {

    suspend fun generateInstance(
        generateBlock: Mutex,
        olimpAppEnvironment: OlimpAppEnvironment,
        remoteSettingsGetter: RemoteSettingsGetter
    ): PushApi {
        // The caller's mutex stays locked for the whole settings read and build, so a caller
        // checking that same mutex sees it locked while a client is being made.
        return generateBlock.withLock {
            val pushApiUrl = remoteSettingsGetter.APISettings.pushApiUrl

            PushApiBuilder.create(pushApiUrl)
                .withInterceptor(createLoggingInterceptor())
                .build()
        }
    }
}
