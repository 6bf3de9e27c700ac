/*
 * Koin definition function that builds a new DefaultFavouriteItemsSource on each call, taking its
 * error handler as the NetworkErrorMapper2 resolved from the calling scope.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.error2.NetworkErrorMapper2
import tickets.DefaultFavouriteItemsSource

internal object BalanceRepositorySingleDefinition :
    Function2<Scope, ParametersHolder, DefaultFavouriteItemsSource> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DefaultFavouriteItemsSource {
        return DefaultFavouriteItemsSource(errorMessageHandler = scope.get<NetworkErrorMapper2>())
    }
}
