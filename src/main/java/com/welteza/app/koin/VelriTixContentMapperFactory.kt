package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.velriTixFlow.mapper.VelriTixContentMapperImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object VelriTixContentMapperFactory : Function2<Scope, DefinitionParameters, VelriTixContentMapperImpl> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): VelriTixContentMapperImpl {
        // This mapper depends only on OlimpAppEnvironment, and resolution throws a Koin exception
        // if that is unregistered.
        return VelriTixContentMapperImpl(scope.get<OlimpAppEnvironment>())
    }
}
