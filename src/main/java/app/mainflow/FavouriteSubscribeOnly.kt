/*
 * Reports a SubscriptionClickEvent to the activity's report when invoked, its click type taken
 * from the action's type, exactly as FavouriteSubscribeClick does.
 */
package app.mainflow

import app.analytics.events.SubscriptionClickEvent
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.getSubscriptionClickType
import com.welteza.app.ui.mainFlow.MainActivity

class FavouriteSubscribeOnly(
    private val activity: MainActivity,
    private val action: FavouriteMatchesAction,
) : () -> Unit {

    override fun invoke() {
        activity.appReport
            .onEvent(SubscriptionClickEvent(action.type.getSubscriptionClickType()))
    }
}
