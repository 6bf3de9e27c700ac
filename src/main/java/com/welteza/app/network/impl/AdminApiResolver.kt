/*
 * Caches one admin API client and hands it to callers, building it on the first request or after
 * the cache is cleared. provideBlock serializes callers, so concurrent first requests lead to a
 * single build. generateBlock is passed to the generator and lets tryCleanInstance see that a
 * build is running.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.AdminApiCleaner
import com.welteza.app.network.AdminApiInformant
import com.welteza.app.network.AdminApiProvider
import com.welteza.app.remote.RemoteSettingsGetter
import com.work.adminapi.AdminApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AdminApiResolver(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : AdminApiProvider, AdminApiInformant, AdminApiCleaner {

    private var adminApi: AdminApi? = null

    private val provideBlock = Mutex()
    private val generateBlock = Mutex()

    private val adminApiInstanceGenerator = AdminApiInstanceGenerator()

    override suspend fun providerAdminApi(): AdminApi {
        provideBlock.withLock {
            // Returns the cached client without building when one exists.
            adminApi?.let { return it }

            return adminApiInstanceGenerator.generateInstance(
                generateBlock = generateBlock,
                olimpAppEnvironment = olimpAppEnvironment,
                remoteSettingsGetter = remoteSettingsGetter
            ).also {
                adminApi = it
            }
        }
    }

    /**
     * Null until a client has been built, and null again after a successful clean.
     */
    override val currentApiUrl: String?
        get() = adminApi?.url

    override fun tryCleanInstance() {
        // an instance that is being generated right now must not be dropped
        if (generateBlock.isLocked) return

        this.adminApi = null
    }

}
