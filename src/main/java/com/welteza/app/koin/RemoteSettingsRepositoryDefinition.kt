/*
 * Koin definition that exposes the RemoteRepository from the scope under the
 * RemoteSettingsRepository type, without building anything new.
 */
package com.welteza.app.koin

import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.repository.impl.RemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RemoteSettingsRepositoryDefinition = fun Scope.(params: ParametersHolder): RemoteSettingsRepository {
    return get<RemoteRepository>()
}
