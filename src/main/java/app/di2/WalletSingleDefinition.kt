/*
 * Builds an ItemsSourceImpl whose error handler comes from the scope.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.error2.NetworkErrorMapper2
import brasaVio.ItemsSourceImpl

internal object WalletSingleDefinition : Function2<Scope, ParametersHolder, ItemsSourceImpl> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ItemsSourceImpl {
        // scope.get() takes its type from the declared type of ItemsSourceImpl's
        // errorMessageHandler parameter.
        return ItemsSourceImpl(errorMessageHandler = scope.get())
    }
}
