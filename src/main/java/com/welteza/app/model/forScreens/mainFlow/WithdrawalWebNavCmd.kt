/*
 * Defines a navigation command that starts a withdrawal for one Payment, applying the same user
 * checks as WithdrawalPaymentsNavCmd. execute returns silently when the environment has no user,
 * and a withdrawal problem command wins first. For an approved account, a payment with
 * isExternalOpening set hands its paymentUrl to ExternalLinkNavCmd. Any other payment navigates to
 * the payment web screen with its id, url and direction. Unapproved accounts go to the user edit
 * step 0 command.
 */
package com.welteza.app.model.forScreens.mainFlow

import com.welteza.app.model.isAccountApproved
import com.welteza.app.model.toUserProblemsBundle
import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Payment
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.othersFlow.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.UserEditStep0NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * payment is private but still a constructor property, so it takes part in the generated equals,
 * hashCode and toString.
 */
data class WithdrawalWebNavCmd(
    override val uniqueLabel: String = "Withdrawal Web screen",
    private val payment: Payment
) : MainFlowNavCmd(), KoinComponent {

    /**
     * This command uses the AUTH zone, while the web view and payments list commands use NOT_AUTH.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = 0

    override val fromBackStack: Boolean = false

    override fun description(): String {
        return "Payment = $payment"
    }

    /**
     * Injected lazily by Koin, like in WithdrawalPaymentsNavCmd.
     */
    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        val user = olimpAppEnvironment.user() ?: return

        val problemWithdrawalNavCmd = user.toUserProblemsBundle().problemWithdrawalNavCmd
        when {
            problemWithdrawalNavCmd != null -> problemWithdrawalNavCmd.executeWithActivity(mainActivity)
            user.isAccountApproved -> {
                // External payments leave the navigation graph through ExternalLinkNavCmd, and the
                // toolbar flags are not applied on this path.
                if (payment.isExternalOpening) {
                    val navCmd = ExternalLinkNavCmd(payment.paymentUrl)
                    navCmd.executeWithActivity(mainActivity)
                } else {
                    // The direction is forwarded together with id and url, so the payment web
                    // screen gets every payment detail it is navigated with from here.
                    navController.navigate(
                        MobileNavigationDirections.actionGlobalPaymentWebFragment(
                            payment.paymentId,
                            payment.paymentUrl,
                            payment.paymentDirection
                        ).setFlags(toolbarConfig.flags)
                    )
                }
            }
            else -> UserEditStep0NavCmd().executeWithActivity(mainActivity)
        }
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(273)
    }
}
