/*
 * Routes navigation commands, optionally with an int code, and deep-link strings, and accepts a
 * MainActivity through attach.
 */
package app.actions

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

interface NavCmdRouter {

    fun navigate(navCmd: NavCmd)

    fun navigateWithCode(code: Int, navCmd: NavCmd)

    fun handleDeepLink(deepLink: String)

    fun remove()

    fun attach(mainActivity: MainActivity)
}
