/*
 * Acts as a no-argument callback. It reports a subscription click whose type comes from the
 * action's type, then opens the favourite matches.
 */
package app.mainflow

import app.analytics.events.SubscriptionClickEvent
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.getSubscriptionClickType
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Analytics first, then navigation with no sport filter, unlike FavouriteMatchesNavClick.
 */
class FavouriteMatchesNavAction(
    private val activity: MainActivity,
    private val action: FavouriteMatchesAction
) : () -> Unit {

    override fun invoke() {
        activity.appReport.onEvent(
            SubscriptionClickEvent(
                action.type.getSubscriptionClickType()
            )
        )
        // A new command with default arguments is built on every call, so no state carries over
        // between clicks.
        FavouriteMatchesNavCmd().execute(activity)
    }
}
