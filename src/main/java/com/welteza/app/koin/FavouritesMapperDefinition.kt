/*
 * Acts as a Koin definition function for FavouritesMapperImpl, ignoring the scope and parameters
 * and constructing a new instance on each invoke.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.FavouritesMapperImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavouritesMapperDefinition : Function2<Scope, ParametersHolder, FavouritesMapperImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FavouritesMapperImpl {
        return FavouritesMapperImpl()
  }
}
