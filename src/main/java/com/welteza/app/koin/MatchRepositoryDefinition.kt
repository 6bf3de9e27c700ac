/*
 * Creates a MatchRepositoryImpl for Koin whose single dependency is the NetworkScopeV1Provider
 * stored under the NetworkScopeV1Resolver class key.
 */
package com.welteza.app.koin

import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.repository.impl.MatchRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MatchRepositoryDefinition : Function2<Scope, ParametersHolder, MatchRepositoryImpl> {
  /**
   * A null qualifier and null parameters select the unnamed definition and forward no arguments to
   * it.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      MatchRepositoryImpl = MatchRepositoryImpl(scope.get<NetworkScopeV1Provider>(NetworkScopeV1Resolver::class,
      null, null))
}
