package app.mainflow

import app.analytics.events.SubscriptionClickEvent
import com.welteza.app.model.QuareNixAction
import com.welteza.app.model.getSubscriptionClickType
import com.welteza.app.model.navCmd.QuareNixNavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * The analytics event is published before navigation, so it is recorded even if navigation fails.
 */
class QuareNixNavClick(
    private val activity: MainActivity,
    private val action: QuareNixAction,
) : () -> Unit {

    override fun invoke() {
        activity.appReport
            .onEvent(SubscriptionClickEvent(action.type.getSubscriptionClickType()))
        // Unlike QuareNixNavAction, this opens the favourites at the added match's sport.
        QuareNixNavCmd(sportId = action.match.sportId).execute(activity)
    }
}
