/*
 * Builds a user info mapper for Koin by looking up the remote settings in the calling scope and
 * injecting them.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.UserInfoMapperImpl
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.RemoteSettingsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserInfoMapperFactory : Function2<Scope, ParametersHolder, UserInfoMapperImpl> {
    /**
     * Koin throws when no storage definition can be resolved, and the cast fails with a
     * ClassCastException if the resolved instance lacks the getter interface.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserInfoMapperImpl {
        // Resolved as the storage definition, used through its getter interface
        val remoteSettingsGetter = scope.get<RemoteSettingsStorage>() as RemoteSettingsGetter
        return UserInfoMapperImpl(remoteSettingsGetter)
    }
}
