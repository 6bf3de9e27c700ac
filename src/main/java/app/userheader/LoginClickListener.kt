/*
 * Handles a login tap. It reports a login menu click with the screen derived from the global
 * navigation style, then opens the controller's login command, which is created once per
 * controller.
 */
package app.userheader

import android.view.View
import com.welteza.app.model.Global
import com.welteza.app.model.getScreen
import app.analytics.events.MenuItemClickEvent

class LoginClickListener(
    private val controller: NotAuthButtonsController
) : (View) -> Unit {

    override fun invoke(p1: View) {
        controller.appReport.onEvent(
            MenuItemClickEvent(
                "login",
                from = Global.uiNavigationStyle.getScreen()
            )
        )
        controller.navCmdEvents.openNavCmd(null, controller.loginNavCmd)
    }
}
