/*
 * Supplies Koin with a GifRepositoryImpl built from a GIF API provider and a GIF mapper taken from
 * the scope; the parameters holder is never read.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.GifMapper
import com.welteza.app.mapper.impl.GifMapperImpl
import com.welteza.app.network.GifApiProvider
import com.welteza.app.network.impl.GifApiResolver
import com.welteza.app.repository.impl.GifRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GifRepositoryDefinition : Function2<Scope, ParametersHolder, GifRepositoryImpl> {
  /**
   * Both dependencies are keyed by implementation class, GifApiResolver and GifMapperImpl, but are
   * handed to the constructor as their interface types.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GifRepositoryImpl =
      GifRepositoryImpl(scope.get<GifApiProvider>(GifApiResolver::class, null, null),
      scope.get<GifMapper>(GifMapperImpl::class, null, null))
}
