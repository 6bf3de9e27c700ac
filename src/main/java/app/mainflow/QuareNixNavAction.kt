package app.mainflow

import app.analytics.events.SubscriptionClickEvent
import com.welteza.app.model.QuareNixAction
import com.welteza.app.model.getSubscriptionClickType
import com.welteza.app.model.navCmd.QuareNixNavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Analytics first, then navigation with no sport filter, unlike QuareNixNavClick.
 */
class QuareNixNavAction(
    private val activity: MainActivity,
    private val action: QuareNixAction
) : () -> Unit {

    override fun invoke() {
        activity.appReport.onEvent(
            SubscriptionClickEvent(
                action.type.getSubscriptionClickType()
            )
        )
        QuareNixNavCmd().execute(activity)
    }
}
