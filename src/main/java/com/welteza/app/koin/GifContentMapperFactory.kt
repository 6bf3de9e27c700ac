package com.welteza.app.koin

import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.ui.fenriNorFlow.mapper.GifContentMapperImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object GifContentMapperFactory : Function2<Scope, DefinitionParameters, GifContentMapperImpl> {

    /**
     * RemoteSettingsStorage comes from the scope, and Koin throws here if it is not registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GifContentMapperImpl {
        return GifContentMapperImpl(scope.get<RemoteSettingsStorage>())
    }
}
