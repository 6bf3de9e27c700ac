/*
 * Builds a languages mapper for Koin by looking up the remote settings in the calling scope and
 * passing them in.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.LanguagesMapperImpl
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.RemoteSettingsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguagesMapperFactory : Function2<Scope, ParametersHolder, LanguagesMapperImpl> {
    /**
     * Resolution fails in Koin when no storage definition is registered, and the cast throws a
     * ClassCastException if that instance does not implement the getter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LanguagesMapperImpl {
        // Resolved as the storage definition, used through its getter interface
        val remoteSettingsGetter = scope.get<RemoteSettingsStorage>() as RemoteSettingsGetter
        return LanguagesMapperImpl(remoteSettingsGetter)
    }
}
