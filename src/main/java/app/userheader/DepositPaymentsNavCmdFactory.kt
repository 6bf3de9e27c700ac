/*
 * Builds a new deposit payments command on each call.
 */
package app.userheader

import com.welteza.app.model.navCmd.DepositPaymentsNavCmd

internal object DepositPaymentsNavCmdFactory : () -> DepositPaymentsNavCmd {

    override fun invoke() = DepositPaymentsNavCmd()
}
