/*
 * Builds a gif API client with only request logging attached, holding the caller-supplied mutex
 * for the whole build so an owner can check whether a build is in progress.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.util.createLoggingInterceptor
import com.work.gif_api.GifApi
import com.work.gif_api.builder.GifApiBuilder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GifApiInstanceGenerator {

    suspend fun generateInstance(
        generateBlock: Mutex,
        olimpAppEnvironment: OlimpAppEnvironment
    ): GifApi {
        generateBlock.withLock {

            return GifApiBuilder.create()
                .withInterceptor(createLoggingInterceptor())
                .build()
        }
    }

}
