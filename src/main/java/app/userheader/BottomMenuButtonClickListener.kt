/*
 * Handles a bottom menu item tap. It first reports a menu click event with the item's type and the
 * bottom menu screen, and then runs the item's navigation command against the activity.
 */
package app.userheader

import android.app.Activity
import android.view.View
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.MainNavCmd
import app.analytics.events.MenuItemClickEvent

class BottomMenuButtonClickListener(
    private val owner: BottomMenuItem,
    private val navCmd: MainNavCmd,
    private val activity: Activity
) : (View) -> Unit {

    override fun invoke(p1: View) {
        owner.eventListener.value.onEvent(
            MenuItemClickEvent(
                type = owner.item.type,
                from = Screen.BOTTOM_MENU
            )
        )
        navCmd.execute(activity)
    }
}
