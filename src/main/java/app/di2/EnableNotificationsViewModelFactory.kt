/*
 * Builds the enable-notifications view model for the Screen passed as the only parameter, with the
 * report composite and notification status storage taken from the scope.
 */
package app.di2

import com.welteza.app.model.Screen
import enablenotifications.EnableNotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.storage.NotificationStatusStorage

val ENABLE_NOTIFICATIONS_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> Any = {
    val (screen: Screen) = it
    EnableNotificationsViewModel(
        from = screen,
        appReport = get<AppReportComposite>(),
        notificationsStorage = get<NotificationStatusStorage>(),
    )
}
