/*
 * Builds a GifContentMapperImpl on each call, supplying the RemoteSettingsStorage that the given
 * Koin scope resolves.
 */
package com.welteza.app.koin

import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.ui.fenriNorFlow.mapper.GifContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GifContentMapperFactory : Function2<Scope, ParametersHolder, GifContentMapperImpl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GifContentMapperImpl {
        // The call throws if the scope has no RemoteSettingsStorage definition, and the parameters
        // are ignored.
        return GifContentMapperImpl(scope.get<RemoteSettingsStorage>())
    }
}
