/*
 * Koin factory function that builds a LivechatRepositoryImpl from eight constructor arguments,
 * each resolved by type from the scope; the parameters are ignored.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.impl.LivechatApiResolver
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.LivechatRepositoryImpl
import com.welteza.app.storage.impl.CommonStorage
import com.welteza.app.storage.impl.LivechatTokenStorage
import com.welteza.app.storage.impl.LivechatUsingStateStorageImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LivechatRepositoryDefinition : ((Scope, ParametersHolder) -> LivechatRepositoryImpl) {
    /**
     * LivechatTokenStorage fills both the second and third arguments, so both slots receive what
     * that one definition yields: the same object if it is registered as a single.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LivechatRepositoryImpl = LivechatRepositoryImpl(
        scope.get<LivechatUsingStateStorageImpl>(),
        scope.get<LivechatTokenStorage>(),
        scope.get<LivechatTokenStorage>(),
        scope.get<OlimpAppEnvironment>(),
        scope.get<RemoteSettingsStorage>(),
        scope.get<LivechatApiResolver>(),
        scope.get<NetworkScopeV1Resolver>(),
        scope.get<CommonStorage>()
    )
}
