/*
 * Builds a CheckEmailRepositoryImpl for Koin from two dependencies resolved out of the given
 * scope, and ignores the passed parameters.
 */
package com.welteza.app.koin

import com.welteza.app.network.DebounceApiProvider
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.CheckEmailRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckEmailRepositoryDefinition : Function2<Scope, ParametersHolder,
    CheckEmailRepositoryImpl> {
  /**
   * The settings getter is looked up under the RemoteSettingsStorage class key, so the object held
   * there must also be a RemoteSettingsGetter, or the cast fails on construction.
   */
  override fun invoke(scope: Scope,
      parameters: ParametersHolder): CheckEmailRepositoryImpl =
      CheckEmailRepositoryImpl(scope.get<DebounceApiProvider>(DebounceApiProvider::class,
      null, null),
      scope.get<RemoteSettingsGetter>(RemoteSettingsStorage::class, null, null))
}
