package com.welteza.app.koin

import com.welteza.app.mapper.impl.FavouritesMapperImpl

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FavouritesMapperDefinition : Function2<Scope, DefinitionParameters, FavouritesMapperImpl> {
  /**
   * Matches Koin's definition signature; scope and parameters go unused because the constructor
   * takes nothing.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FavouritesMapperImpl {
        return FavouritesMapperImpl()
  }
}
