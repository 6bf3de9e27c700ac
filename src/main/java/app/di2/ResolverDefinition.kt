/*
 * Answers requests for the FlagsStorage interface with the FlagsStorageImpl instance resolved from
 * the same scope.
 */
package app.di2

import app.contracts.FlagsStorage
import app.storage.FlagsStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ResolverDefinition: Scope.(ParametersHolder) -> FlagsStorage = {
    get<FlagsStorageImpl>()
}
