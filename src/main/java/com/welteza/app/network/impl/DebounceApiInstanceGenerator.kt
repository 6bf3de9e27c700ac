/*
 * Builds a debounce API client with only request logging attached, holding the caller's mutex
 * during the build so the owning resolver can tell that generation is in progress.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.util.createLoggingInterceptor
import com.work.debounceapi.DebounceApi
import com.work.debounceapi.builder.DebounceApiBuilder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DebounceApiInstanceGenerator {

    suspend fun generateInstance(
        generateBlock: Mutex,
        olimpAppEnvironment: OlimpAppEnvironment
    ): DebounceApi {
        generateBlock.withLock {
            return DebounceApiBuilder.create()
                .withInterceptor(createLoggingInterceptor())
                .build()
        }
    }

}
