package app.di2

import app.repository.impl.BrireMexFilterStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no dependencies, and every invocation yields a new BrireMexFilterStore.
 */
val BrireMexFilterStoreDefinition = { it: Scope, it2: ParametersHolder -> BrireMexFilterStore() }
