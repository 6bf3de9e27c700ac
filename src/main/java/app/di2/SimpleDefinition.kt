/*
 * Returns a new MatchTabsMapperImpl on every run, with no dependencies.
 */
package app.di2

import app.timeline.MatchTabsMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SimpleDefinition: Scope.(ParametersHolder) -> MatchTabsMapperImpl = { MatchTabsMapperImpl() }
