/*
 * Decides whether sharing is on and creates the share command for a stake.
 */
package app.actions

import com.welteza.app.model.navCmd.ShareMatchNavCmd

interface ShareNavProvider {
    fun createShareCmd(stakeId: Long): ShareMatchNavCmd?
    fun isShareEnabled(): Boolean
}
