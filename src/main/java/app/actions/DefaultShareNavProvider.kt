/*
 * A share provider that always enables sharing and builds a match share command.
 */
package app.actions

import com.welteza.app.model.navCmd.ShareMatchNavCmd

class DefaultShareNavProvider : ShareNavProvider {
    override fun createShareCmd(stakeId: Long) = ShareMatchNavCmd(stakeId)
    override fun isShareEnabled(): Boolean = true
}
