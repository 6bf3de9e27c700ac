/*
 * Supplies a new withdrawal payments navigation command each time it is invoked as a function.
 */
package app.userheader

import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd

object WithdrawalPaymentsNavCmdProvider : () -> WithdrawalPaymentsNavCmd {
    override fun invoke(): WithdrawalPaymentsNavCmd =
        WithdrawalPaymentsNavCmd()
}
