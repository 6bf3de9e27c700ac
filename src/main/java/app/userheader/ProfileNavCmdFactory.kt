package app.userheader

import com.welteza.app.model.navCmd.ProfileNavCmd

/**
 * Builds a new profile command on each call.
 */
internal object ProfileNavCmdFactory : () -> ProfileNavCmd {

    override fun invoke() = ProfileNavCmd()
}
