/*
 * Koin definition that builds LiveMatchesRepositoryImpl from the live matches API wrapper and an
 * OrdinarBridge.
 */
package com.welteza.app.koin

import com.welteza.app.network.LiveMatchesApiWrapper
import com.welteza.app.network.impl.LiveMatchesApiWrapperImpl
import com.welteza.app.other.OrdinarBridgeInput
import com.welteza.app.other.impl.OrdinarBridge
import com.welteza.app.repository.impl.LiveMatchesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveMatchesRepositoryDefinition : (Scope, ParametersHolder) -> LiveMatchesRepositoryImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveMatchesRepositoryImpl {
        val liveMatchesApiWrapper: LiveMatchesApiWrapper = scope.get<LiveMatchesApiWrapperImpl>()
        // Koin looks up the concrete OrdinarBridge, but only its OrdinarBridgeInput view reaches
        // the repository, so the repository can use just the members that interface declares.
        val ordinarBridgeInput: OrdinarBridgeInput = scope.get<OrdinarBridge>()

        return LiveMatchesRepositoryImpl(
            liveMatchesApiWrapper = liveMatchesApiWrapper,
            ordinarBridgeInput = ordinarBridgeInput,
        )
    }
}
