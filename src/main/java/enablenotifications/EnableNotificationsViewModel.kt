/*
 * Holds the source screen, event reporter and notification toggle store for the
 * enable-notifications flow. It logs a push-permission open event as soon as it is constructed.
 */
package enablenotifications

import app.analytics.events.AppPermissionsOpenEvent
import app.callbacks3.UserEventListener
import app.contracts.ToggleFlowStore
import app.ui.base3.BaseViewModel
import com.welteza.app.model.AppPermissionsType
import com.welteza.app.model.Screen

class EnableNotificationsViewModel(
    val from: Screen,
    val appReport: UserEventListener,
    val notificationsStorage: ToggleFlowStore,
) : BaseViewModel() {

    /**
     * This runs before any click event, which the click listener sends through this same
     * appReport.
     */
    init {
        appReport.onEvent(
            AppPermissionsOpenEvent(
                from = from,
                type = AppPermissionsType.PUSH,
            )
        )
    }

}
