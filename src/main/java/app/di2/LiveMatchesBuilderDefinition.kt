/*
 * Exposes the instance registered under LiveMatchesBuilderImpl as LiveMatchesBuilder.
 */
package app.di2

import livematches.LiveMatchesBuilder
import livematches.LiveMatchesBuilderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This fails if only the interface is bound, because the lookup is keyed on
 * LiveMatchesBuilderImpl.
 */
val LiveMatchesBuilderDefinition = { it: Scope, it2: ParametersHolder ->
    it.get<LiveMatchesBuilder>(qualifier = null, clazz = LiveMatchesBuilderImpl::class, parameters = null)
}
