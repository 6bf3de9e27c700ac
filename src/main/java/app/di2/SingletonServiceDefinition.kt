/*
 * Koin definition that creates a new SingletonService each time it runs.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import services.SingletonService

/**
 * Whether the instance is shared depends on how this definition is registered.
 */
val SingletonServiceDefinition = { it: Scope, it2: ParametersHolder -> SingletonService() }
