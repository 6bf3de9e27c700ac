/*
 * Keeps one lazily built NetworkScopeV1, hands it out as provider, reports its URL as informant
 * and drops it on request as cleaner. provideNetworkScopeV1 queues callers on provideBlock and
 * returns the cached instance if one exists. Otherwise it has the generator build a new one while
 * generateBlock is held. tryCleanInstance checks that second lock so the scope is not discarded
 * during a build, and after a clean the next provide call generates a fresh instance.
 */
package com.welteza.app.network.impl

import android.content.Context
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.network.NetworkScopeV1Informant
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.report.OlimpReport
import com.welteza.app.storage.AppInstanceUniqueIdStorage
import com.welteza.app.storage.FcmTokenStorage
import com.work.api_v1.NetworkScopeV1
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NetworkScopeV1Resolver(
    private val context: Context,
    private val olimpReport: OlimpReport,
    private val fcmTokenStorage: FcmTokenStorage,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val appInstanceUniqueIdStorage: AppInstanceUniqueIdStorage,
) : NetworkScopeV1Provider, NetworkScopeV1Informant, NetworkScopeV1Cleaner {

    private var networkScopeV1: NetworkScopeV1? = null
    private val provideBlock = Mutex()
    /**
     * The generator locks this only while building, and this class only reads it through isLocked
     * as a signal.
     */
    private val generateBlock = Mutex()

    private val networkScopeV1InstanceGenerator = NetworkScopeV1InstanceGenerator()

    override fun tryCleanInstance() {
        // Keep the instance while a new one is being generated
        val canClean = !generateBlock.isLocked
        if (canClean) {
            networkScopeV1 = null
        }
    }

    override val currentApiUrl: String?
        get() {
        // This is null before the first build and after a successful clean.
        return networkScopeV1?.url
    }

    override suspend fun provideNetworkScopeV1(): NetworkScopeV1 {
        provideBlock.withLock {
            val instance = networkScopeV1
            // Callers that waited on provideBlock behind the first build find the stored instance
            // here, so the scope is built only once.
            if (instance != null) return instance

            val newInstance = networkScopeV1InstanceGenerator.generateInstance(
                context = context,
                olimpReport = olimpReport,
                fcmTokenStorage = fcmTokenStorage,
                olimpAppEnvironment = olimpAppEnvironment,
                remoteSettingsGetter = remoteSettingsGetter,
                appInstanceUniqueIdStorage = appInstanceUniqueIdStorage,
                generateBlock = generateBlock,
            )
            networkScopeV1 = newInstance
            return newInstance
        }
    }
}
