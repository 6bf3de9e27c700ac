/*
 * Handles a registration tap. It reports a registration menu click with the screen from the global
 * navigation style, then opens the controller's registration command. That command is built once
 * per controller with null arguments and false.
 */
package app.userheader

import android.view.View
import com.welteza.app.model.Global
import com.welteza.app.model.getScreen
import app.analytics.events.MenuItemClickEvent

class RegistrationClickListener(
    private val controller: NotAuthButtonsController
) : (View) -> Unit {

    override fun invoke(p1: View) {
        controller.appReport.onEvent(
            MenuItemClickEvent(
                "registration",
                from = Global.uiNavigationStyle.getScreen()
            )
        )
        controller.navCmdEvents.openNavCmd(null, controller.registrationNavCmd)
    }
}
