/*
 * Builds a new notifications command on each call.
 */
package app.userheader

import com.welteza.app.model.navCmd.NotificationsNavCmd

internal object NotificationsNavCmdFactory : () -> NotificationsNavCmd {

    override fun invoke() = NotificationsNavCmd()
}
