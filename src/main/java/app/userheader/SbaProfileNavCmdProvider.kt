/*
 * Supplies a profile navigation command that opens the SBA tab, callable as a function.
 */
package app.userheader

import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.ProfileNavCmd

object SbaProfileNavCmdProvider : () -> ProfileNavCmd {
    override fun invoke(): ProfileNavCmd = ProfileNavCmd(ProfileTab.SBA)
}
