package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.velriTixFlow.mapper.ConfigureSportsContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigureSportsContentMapperFactory : Function2<Scope, ParametersHolder, ConfigureSportsContentMapperImpl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigureSportsContentMapperImpl {
        // This mapper depends only on OlimpAppEnvironment, and resolution throws a Koin exception
        // if that is unregistered.
        return ConfigureSportsContentMapperImpl(scope.get<OlimpAppEnvironment>())
    }
}
