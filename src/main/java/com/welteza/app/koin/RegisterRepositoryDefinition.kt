/*
 * Koin definition for RegisterRepositoryImpl, pairing remote settings access with the network
 * scope provider.
 */
package com.welteza.app.koin

import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.RegisterRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterRepositoryDefinition : (Scope, ParametersHolder) -> RegisterRepositoryImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterRepositoryImpl {
        // RemoteSettingsStorage is fetched but exposed only as RemoteSettingsGetter, so the
        // repository sees only the members that interface declares.
        val remoteSettingsGetter: RemoteSettingsGetter = scope.get<RemoteSettingsStorage>()
        // The login, recovery and captcha definitions use this same network provider lookup.
        val networkScopeV1Provider: NetworkScopeV1Provider = scope.get<NetworkScopeV1Resolver>()

        return RegisterRepositoryImpl(
            remoteSettingsGetter = remoteSettingsGetter,
            networkScopeV1Provider = networkScopeV1Provider,
        )
    }
}
