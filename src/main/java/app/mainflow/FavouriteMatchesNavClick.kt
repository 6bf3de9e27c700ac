package app.mainflow

import app.analytics.events.SubscriptionClickEvent
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.getSubscriptionClickType
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * The analytics event is published before navigation, so it is recorded even if navigation fails.
 */
class FavouriteMatchesNavClick(
    private val activity: MainActivity,
    private val action: FavouriteMatchesAction,
) : () -> Unit {

    override fun invoke() {
        activity.appReport
            .onEvent(SubscriptionClickEvent(action.type.getSubscriptionClickType()))
        // Unlike FavouriteMatchesNavAction, this opens the favourites at the added match's sport.
        FavouriteMatchesNavCmd(sportId = action.match.sportId).execute(activity)
    }
}
