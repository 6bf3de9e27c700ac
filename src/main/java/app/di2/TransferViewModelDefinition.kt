/*
 * Koin definition that builds a NotificationsViewModel. messagesRepository is resolved by the
 * constructor's declared parameter type, and the other two by the concrete mapper and source
 * classes named here.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.notifications.NotificationsViewModel
import app.ui.notifications.DefaultNotificationItemsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransferViewModelDefinition : (Scope, ParametersHolder) -> NotificationsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationsViewModel {
        return NotificationsViewModel(
            messagesRepository = scope.get(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
            notificationsContentMapper = scope.get<DefaultNotificationItemsSource>(),
        )
    }
}
