/*
 * Watches connectivity and reloads remote config on the IO dispatcher when the connection reports
 * true while the config source is DEFAULT or CACHED_FROM_ADMIN. A reload refreshes config, then IP
 * info, clears the service provider, resets the ClickHouse API provider and finally calls the
 * optional delegate, in that order.
 */
package com.welteza.app.model

import android.app.Application
import app.domain.auth.IpInfoRepository
import app.domain.auth.RemoteConfigProvider
import app.leaderboard.contract.ServiceProvider
import api.provider.ClickHouseApiProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RemoteSettingsRefresher(
    application: Application,
    private val apiScope: ServiceProvider,
    private val delegate: RemoteSettingsRefresherDelegate?,
    private val ipInfoRepository: IpInfoRepository,
    private val remoteConfigRepository: RemoteConfigProvider,
    private val clickHouseApiProvider: ClickHouseApiProvider,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO

    private val connectionLiveData = ConnectionLiveData(application.applicationContext)

    /**
     * Only a true value triggers work, and only while config has not yet come from a remote
     * source, so REMOTE_FROM_FB and REMOTE_FROM_ADMIN are skipped.
     */
    private val connectionObserver = object : NonNullObserver<Boolean>() {
        override fun onChangedNonNull(value: Boolean) {
            when {
                value -> {
                    when (remoteConfigRepository.getSource()) {
                        RemoteConfigSource.CACHED_FROM_ADMIN,
                        RemoteConfigSource.DEFAULT, -> refreshRemoteConfig()

                        else -> Unit
                    }
                }

                else -> Unit
            }
        }
    }

    init {
        // Observed with no lifecycle owner, so updates keep arriving until the observer is
        // removed.
        connectionLiveData.observeForever(connectionObserver)
    }

    private fun refreshRemoteConfig() {
        launch {
            // A failure at any step skips the later steps and is swallowed silently.
            try {
                remoteConfigRepository.refreshConfig(RemoteConfigProvider.RefreshConfigParams(false))
                ipInfoRepository.refresh()
                apiScope.clear()
                clickHouseApiProvider.reset()
                delegate?.refresh()
            } catch (ignore: Throwable) {
            }
        }
    }
}
