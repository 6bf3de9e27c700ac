/*
 * Builds a LineMatchesContentMapperImpl on each call, wiring in the app environment and error
 * message handler that the given Koin scope resolves.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.telteTix.matches.mapper.LineMatchesContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LineMatchesContentMapperFactory : Function2<Scope, ParametersHolder, LineMatchesContentMapperImpl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LineMatchesContentMapperImpl {
        // Both values are looked up in the same scope and passed in constructor order, environment
        // first and handler second. If either lookup fails, the whole call fails, and the
        // parameters go unused.
        return LineMatchesContentMapperImpl(
            scope.get<OlimpAppEnvironment>(),
            scope.get<OlimpErrorMessageHandler>(),
        )
    }
}
