/*
 * Creates the search items provider with its application resolved from the Koin scope.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.SearchItemsProviderImpl

val SEARCH_ITEMS_PROVIDER_FACTORY: Scope.(ParametersHolder) -> Any = {
    SearchItemsProviderImpl(
        application = get(),
    )
}
