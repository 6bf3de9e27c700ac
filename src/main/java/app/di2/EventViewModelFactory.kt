/*
 * Creates a LinksViewModel for Koin from five scope-resolved dependencies passed by position. The
 * third is an untyped get() that takes its type from the constructor. No parameters are read.
 */
package app.di2

import app.config.AppSettingsStore
import app.links.LinksViewModel
import app.repository.impl.UserRepositoryImpl
import app.storage.LinksStorageImpl
import org.koin.core.scope.Scope
import search.SearchItemsProviderImpl
import org.koin.core.parameter.ParametersHolder

object EventViewModelFactory : Function2<Scope, ParametersHolder, LinksViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LinksViewModel {
        return LinksViewModel(scope.get<LinksStorageImpl>(), scope.get<UserRepositoryImpl>(), scope.get(), scope.get<SearchItemsProviderImpl>(), scope.get<AppSettingsStore>())
    }
}
