/*
 * Builds an ApiTimeFilterFetcher whose only dependency, the API scope, is resolved from the Koin
 * scope on each call.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.ApiTimeFilterFetcher

object TimeFilterFetcherProvider : Function2<Scope, ParametersHolder, ApiTimeFilterFetcher> {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiTimeFilterFetcher {
        return ApiTimeFilterFetcher(apiScope = scope.get())
    }
}
