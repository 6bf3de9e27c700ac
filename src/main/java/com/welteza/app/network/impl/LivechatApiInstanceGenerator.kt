/*
 * Builds a LivechatApi from a params provider with a logging interceptor attached. It holds the
 * caller's mutex for the whole build, so the caller can see through that mutex when a build is
 * running.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.util.createLoggingInterceptor
import com.work.livechat_api.LivechatApi
import com.work.livechat_api.LivechatParamsProvider
import com.work.livechat_api.builder.LivechatApiBuilder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LivechatApiInstanceGenerator {
    suspend fun generateInstance(
        generateBlock: Mutex,
        olimpAppEnvironment: OlimpAppEnvironment,
        provider: LivechatParamsProvider,
    ): LivechatApi {
        return generateBlock.withLock {
            LivechatApiBuilder.create(provider = provider)
                .withInterceptor(createLoggingInterceptor())
                .build()
        }
    }
}
