/*
 * Builds a SecretViewModel from five scope lookups, each keyed by a concrete class (for example
 * AbTestStorage) and typed as the interface the constructor takes, such as RetryCountStorage. The
 * arguments are positional, so their order must match the constructor, and a missing definition
 * for any key makes Koin throw when the view model is requested.
 */
package app.di2

import app.config.AppSettings
import app.config.AppSettingsStore
import app.contracts.FlagsStorage
import app.contracts.RetryCountStorage
import app.domain.auth.TechInfoRepository
import app.repository.impl.TechInfoRepositoryImpl
import app.storage.AbTestStorage
import app.storage.FlagsStorageImpl
import app.ui.checkPassword.SecretViewModel
import techInfo.TechInfoBuilder
import techInfo.TechInfoBuilderImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SecretViewModelFactory: Function2<Scope, ParametersHolder, SecretViewModel> = { scope, it ->
    SecretViewModel(
        scope.get<FlagsStorage>(FlagsStorageImpl::class, null, null),
        scope.get<TechInfoBuilder>(TechInfoBuilderImpl::class, null, null),
        scope.get<AppSettings>(AppSettingsStore::class, null, null),
        scope.get<RetryCountStorage>(AbTestStorage::class, null, null),
        scope.get<TechInfoRepository>(TechInfoRepositoryImpl::class, null, null)
    )
}
