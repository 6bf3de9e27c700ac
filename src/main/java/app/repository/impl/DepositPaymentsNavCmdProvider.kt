/*
 * Supplies a new deposit payments navigation command on each call.
 */
package app.repository.impl

import com.welteza.app.model.navCmd.DepositPaymentsNavCmd

object DepositPaymentsNavCmdProvider : () -> DepositPaymentsNavCmd {

    override fun invoke(): DepositPaymentsNavCmd = DepositPaymentsNavCmd()
}
