/*
 * Creates a SportsTabContentMapperImpl on each call, wiring in the app environment and error
 * message handler that the given Koin scope resolves.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.telteTix.sports.mapper.SportsTabContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportsTabContentMapperFactory : Function2<Scope, ParametersHolder, SportsTabContentMapperImpl> {

    /**
     * Both lookups use the same scope and follow constructor order, environment before handler. A
     * failure in either one aborts creation, and the parameters stay unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SportsTabContentMapperImpl {
        return SportsTabContentMapperImpl(
            scope.get<OlimpAppEnvironment>(),
            scope.get<OlimpErrorMessageHandler>(),
        )
    }
}
