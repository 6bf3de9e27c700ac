/*
 * Builds a new NetworkScopeV1 while holding a mutex that the caller supplies. Inside the lock it
 * creates a ProxyModeResolver from the environment, storages and remote settings, and loads the
 * API URL through it. It then records that URL in OlimpReport and configures NetworkBuilder with
 * the URL and the remote headers. Finally it adds a logging interceptor and a logout interceptor
 * for auth errors. Because the lock is held for the whole build, the owner of the mutex can tell
 * from isLocked that generation is running.
 */
package com.welteza.app.network.impl

import android.content.Context
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.ProxyModeResolver
import com.welteza.app.network.interceptor.LogOutErrorInterceptor
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.report.OlimpReport
import com.welteza.app.storage.AppInstanceUniqueIdStorage
import com.welteza.app.storage.FcmTokenStorage
import com.welteza.app.util.createLoggingInterceptor
import com.work.api_v1.NetworkScopeV1
import com.work.api_v1.builder.NetworkBuilder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NetworkScopeV1InstanceGenerator {

    suspend fun generateInstance(
        context: Context,
        olimpReport: OlimpReport,
        generateBlock: Mutex,
        fcmTokenStorage: FcmTokenStorage,
        olimpAppEnvironment: OlimpAppEnvironment,
        remoteSettingsGetter: RemoteSettingsGetter,
        appInstanceUniqueIdStorage: AppInstanceUniqueIdStorage,
    ): NetworkScopeV1 {
        // The mutex belongs to the caller, and returning from inside withLock still releases it,
        // so the lock covers exactly the URL lookup and the build.
        generateBlock.withLock {
            val proxyModeResolver = ProxyModeResolver.create(
                olimpReport = olimpReport,
                fcmTokenStorage = fcmTokenStorage,
                olimpAppEnvironment = olimpAppEnvironment,
                remoteSettingsGetter = remoteSettingsGetter,
                appInstanceUniqueIdStorage = appInstanceUniqueIdStorage,
            )

            val apiUrl = proxyModeResolver.loadUrl(context, olimpAppEnvironment)
            olimpReport.setApiUrl(apiUrl)

            return NetworkBuilder.create(
                url = apiUrl,
                headers = remoteSettingsGetter.APISettings.headers,
                networkProvider = olimpAppEnvironment,
            ).apply {
                addInterceptor(createLoggingInterceptor())
                addAuthErrorInterceptor(
                    LogOutErrorInterceptor(olimpAppEnvironment)
                )
            }.build()
        }
    }
}
