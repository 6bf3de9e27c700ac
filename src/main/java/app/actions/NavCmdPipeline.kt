/*
 * Sends navigation commands at once or after delayMs with an optional callback, and exposes the
 * NavCommandHandler.
 */
package app.actions

import app.cyvoza.handler.NavCommandHandler
import com.welteza.app.model.navCmd.NavCmd

interface NavCmdPipeline {

    fun sendNavCmd(navCmd: NavCmd)

    fun sendNavCmdDelayed(navCmd: NavCmd, delayMs: Long, after: (() -> Unit)?)

    fun getFlow(): NavCommandHandler
}
