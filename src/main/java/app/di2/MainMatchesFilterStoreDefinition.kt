package app.di2

import app.repository.impl.MainMatchesFilterStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no dependencies, and every invocation yields a new MainMatchesFilterStore.
 */
val MainMatchesFilterStoreDefinition = { it: Scope, it2: ParametersHolder -> MainMatchesFilterStore() }
