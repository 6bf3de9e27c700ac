/*
 * Builds a SearchHistoryRepositoryImpl for Koin from three dependencies resolved in the given
 * scope. The parameters holder is ignored.
 */
package app.di2

import app.config.AppSettingsStore
import app.repository.impl.SearchHistoryRepositoryImpl
import app.storage.SearchQueriesStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object BalanceUseCaseFactory : Function2<Scope, ParametersHolder, SearchHistoryRepositoryImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchHistoryRepositoryImpl {
        // The first get() has no type argument, so its type is inferred from the constructor's
        // first parameter.
        return SearchHistoryRepositoryImpl(scope.get(), scope.get<SearchQueriesStorage>(), scope.get<AppSettingsStore>())
    }
}
