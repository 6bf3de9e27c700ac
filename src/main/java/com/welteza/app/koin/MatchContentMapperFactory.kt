/*
 * Creates a MatchContentMapperImpl on each call, injecting the OlimpErrorMessageHandler that the
 * given Koin scope resolves.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.ui.welnoRix.mapper.MatchContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MatchContentMapperFactory : Function2<Scope, ParametersHolder, MatchContentMapperImpl> {

    /**
     * The parameters are ignored, and the lookup throws if the scope has no handler definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MatchContentMapperImpl {
        return MatchContentMapperImpl(scope.get<OlimpErrorMessageHandler>())
    }
}
