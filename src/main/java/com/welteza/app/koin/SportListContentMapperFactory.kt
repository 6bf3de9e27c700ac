/*
 * Builds a SportListContentMapperImpl on each call, handing it the OlimpAppEnvironment that the
 * supplied Koin scope resolves.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.common.mapper.SportListContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportListContentMapperFactory : Function2<Scope, ParametersHolder, SportListContentMapperImpl> {

    /**
     * Only the scope is consulted. A missing OlimpAppEnvironment definition makes the lookup, and
     * so this call, throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SportListContentMapperImpl {
        return SportListContentMapperImpl(scope.get<OlimpAppEnvironment>())
    }
}
