/*
 * Binds the ShareNavProvider interface to the DefaultShareNavProvider registered in Koin, so both
 * types yield that instance.
 */
package app.di2

import app.actions.DefaultShareNavProvider
import app.actions.ShareNavProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SingleResolverDefinition: Scope.(ParametersHolder) -> ShareNavProvider = {
    get<DefaultShareNavProvider>() }
