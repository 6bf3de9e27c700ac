/*
 * Koin factory function that builds a SupportRepositoryImpl from five arguments resolved from the
 * scope, ignoring the parameters.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.impl.AdminApiResolver
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.SupportRepositoryImpl
import com.welteza.app.storage.impl.LivechatTokenStorage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SupportRepositoryDefinition : ((Scope, ParametersHolder) -> SupportRepositoryImpl) {
    /**
     * LivechatTokenStorage is requested for both of the first two arguments, so both slots are
     * filled from one definition, as in the livechat repository definition.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SupportRepositoryImpl = SupportRepositoryImpl(
        scope.get<LivechatTokenStorage>(),
        scope.get<LivechatTokenStorage>(),
        scope.get<AdminApiResolver>(),
        scope.get<OlimpAppEnvironment>(),
        scope.get<RemoteSettingsStorage>()
    )
}
