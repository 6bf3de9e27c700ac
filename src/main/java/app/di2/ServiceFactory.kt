/*
 * Koin definition creating DefaultNotificationItemsSource, with its error message handler resolved
 * as NetworkErrorMapper2; the parameters are ignored.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.ui.notifications.DefaultNotificationItemsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceFactory : Function2<Scope, ParametersHolder, DefaultNotificationItemsSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = DefaultNotificationItemsSource(
        errorMessageHandler = scope.get<NetworkErrorMapper2>(),
    )
}
