/*
 * Acts as a Koin definition function for MatchResultsMapperImpl, ignoring both the scope and the
 * parameters and constructing a new instance on every invoke.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.MatchResultsMapperImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MatchResultsMapperDefinition : Function2<Scope, ParametersHolder, MatchResultsMapperImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MatchResultsMapperImpl {
        return MatchResultsMapperImpl()
  }
}
