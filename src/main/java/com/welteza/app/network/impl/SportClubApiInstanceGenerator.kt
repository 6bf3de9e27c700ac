/*
 * Builds a new SportClubApi client for the sport club URL taken from remote settings, with a
 * header interceptor for JSON accept and content type plus a logging interceptor, while the
 * caller's mutex is held.
 */
package com.welteza.app.network.impl

import app.http.HeaderInterceptor
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.util.createLoggingInterceptor
import com.work.sportclubapi.SportClubApi
import com.work.sportclubapi.builder.SportClubApiBuilder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SportClubApiInstanceGenerator {

    suspend fun generateInstance(generateBlock: Mutex, olimpAppEnvironment: OlimpAppEnvironment, remoteSettingsGetter: RemoteSettingsGetter): SportClubApi {
        // The lock covers both the settings read and the build, so a caller that checks this mutex
        // sees it held until the client exists.
        return generateBlock.withLock {
            // Settings are read on every call, so a client built after the settings change uses
            // the new URL.
            val apiSettings = remoteSettingsGetter.APISettings

            SportClubApiBuilder.create(apiSettings.sportClubApiUrl)
                .withInterceptor(HeaderInterceptor(mapOf(HeaderInterceptor.ACCEPT_JSON, HeaderInterceptor.CONTENT_TYPE_JSON)))
                .withInterceptor(createLoggingInterceptor())
                .build()
        }
    }
}
