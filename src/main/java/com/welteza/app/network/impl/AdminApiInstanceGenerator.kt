/*
 * Builds an admin API client while holding a mutex passed in by the caller, so the owning resolver
 * can see from that mutex whether a build is in progress. The client gets a token interceptor,
 * JSON accept and content-type headers, and request logging.
 */
package com.welteza.app.network.impl

import app.http.HeaderInterceptor
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.XTokenInterceptor
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.util.createLoggingInterceptor
import com.work.adminapi.AdminApi
import com.work.adminapi.builder.AdminApiBuilder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AdminApiInstanceGenerator {

    suspend fun generateInstance(
        generateBlock: Mutex,
        olimpAppEnvironment: OlimpAppEnvironment,
        remoteSettingsGetter: RemoteSettingsGetter,
    ): AdminApi {
        generateBlock.withLock {
            // Settings are read inside the lock, so each build uses the URL and secret current at
            // that moment.
            val apiSettings = remoteSettingsGetter.APISettings

            return AdminApiBuilder.create(apiSettings.adminApiUrl)
                .withInterceptor(XTokenInterceptor(apiSettings.adminApiSecret))
                .withInterceptor(HeaderInterceptor(mapOf(HeaderInterceptor.ACCEPT_JSON, HeaderInterceptor.CONTENT_TYPE_JSON)))
                .withInterceptor(createLoggingInterceptor())
                .build()
        }
    }

}
