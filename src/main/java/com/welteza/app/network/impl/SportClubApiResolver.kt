/*
 * Caches one SportClubApi client that callers share: providerSportClubApi builds it on first use,
 * and tryCleanInstance drops it so the next request rebuilds it. provideBlock lets only one caller
 * at a time run the check and fill, so concurrent first calls build a single client. generateBlock
 * is handed to SportClubApiInstanceGenerator and is held only during a build, which
 * tryCleanInstance checks.
 */
package com.welteza.app.network.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.SportClubApiCleaner
import com.welteza.app.network.SportClubApiInformant
import com.welteza.app.network.SportClubApiProvider
import com.welteza.app.remote.RemoteSettingsGetter
import com.work.sportclubapi.SportClubApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SportClubApiResolver(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : SportClubApiProvider, SportClubApiInformant, SportClubApiCleaner {

    private var sportClubApi: SportClubApi? = null

    private val provideBlock = Mutex()
    private val generateBlock = Mutex()

    private val sportClubApiInstanceGenerator = SportClubApiInstanceGenerator()

    override fun tryCleanInstance() {
        // A clean asked for while generateBlock is held does nothing; it is not retried later.
        if (generateBlock.isLocked) return

        sportClubApi = null
    }

    /**
     * Null when no client is cached, for example after a successful clean.
     */
    override val currentApiUrl: String? get() = sportClubApi?.getUrl()

    override suspend fun providerSportClubApi(): SportClubApi {
        // Inside provideBlock, a non-null cached client is returned as is; otherwise a new client
        // is built and stored before it is returned.
        return provideBlock.withLock {
            sportClubApi ?: sportClubApiInstanceGenerator.generateInstance(generateBlock, olimpAppEnvironment, remoteSettingsGetter)
                .also { sportClubApi = it }
        }
    }
}
