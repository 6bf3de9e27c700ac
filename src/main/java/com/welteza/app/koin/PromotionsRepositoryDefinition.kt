/*
 * Assembles a PromotionsRepositoryImpl for Koin from seven dependencies resolved out of the scope.
 * Each is fetched by a class key and returned as the type the constructor expects. The parameters
 * holder is never read, so callers cannot override any dependency.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.PromotionsMapper
import com.welteza.app.mapper.impl.PromotionsMapperImpl
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.AdminApiProvider
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.impl.AdminApiResolver
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.other.TransactionsUpdateEventSender
import com.welteza.app.other.impl.TransactionsUpdateEventImpl
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.UserRefresher
import com.welteza.app.repository.impl.PromotionsRepositoryImpl
import com.welteza.app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromotionsRepositoryDefinition : Function2<Scope, ParametersHolder,
    PromotionsRepositoryImpl> {
  /**
   * Arguments are positional and must follow the constructor order: mapper, user refresher, admin
   * API, environment, remote settings, network scope, event sender. Six lookups use a key class
   * that differs from the requested type; only the environment is looked up by its own class. A
   * key with no definition in the scope makes Koin throw here.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      PromotionsRepositoryImpl = PromotionsRepositoryImpl(scope.get<PromotionsMapper>(PromotionsMapperImpl::class,
      null, null), scope.get<UserRefresher>(UserRepositoryImpl::class, null, null),
      scope.get<AdminApiProvider>(AdminApiResolver::class, null, null),
      scope.get<OlimpAppEnvironment>(OlimpAppEnvironment::class, null, null),
      scope.get<RemoteSettingsGetter>(RemoteSettingsStorage::class, null, null),
      scope.get<NetworkScopeV1Provider>(NetworkScopeV1Resolver::class, null, null),
      scope.get<TransactionsUpdateEventSender>(TransactionsUpdateEventImpl::class, null,
      null))
}
