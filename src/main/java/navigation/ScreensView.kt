package navigation

import com.welteza.app.model.navCmd.NavCmd

/**
 * The screens list screen: runs the command of the screen picked in the list.
 */
interface ScreensView {
    fun navigate(command: NavCmd)
}
