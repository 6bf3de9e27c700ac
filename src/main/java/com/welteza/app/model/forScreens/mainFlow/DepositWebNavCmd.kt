/*
 * Navigation command that opens one deposit payment, marked for the authenticated zone. Execution
 * needs a current user and does nothing without one. If the user has a pending deposit problem,
 * that problem's command runs instead. Otherwise the payment either leaves the graph through an
 * external link command built from its URL, or opens the in-app payment web fragment with its id,
 * URL, direction and the toolbar flags.
 */
package com.welteza.app.model.forScreens.mainFlow

import com.welteza.app.model.toUserProblemsBundle
import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Payment
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.othersFlow.ExternalLinkNavCmd
import com.welteza.app.ui.mainFlow.MainActivity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class DepositWebNavCmd(override val uniqueLabel: String = "Deposit Web screen",
                            private val payment: Payment) : MainFlowNavCmd(), KoinComponent {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    /**
     * Set to 0 rather than a destination id, since execution may end in an external link rather
     * than a fragment.
     */
    override val fragmentId: Int = 0

    override val fromBackStack: Boolean = false

    /**
     * Includes the payment in the command's description using Payment's own string form.
     */
    override fun description(): String = "Payment = $payment"

    override fun execute(mainActivity: MainActivity,
                         navController: NavController,
                         toolbarConfig: ToolbarConfig,
                         args: Map<String, Any?>) {
        olimpAppEnvironment.user()?.let { user ->
            // A pending deposit problem is shown instead of the payment
            val problemDepositNavCmd = user.toUserProblemsBundle().problemDepositNavCmd
            if (problemDepositNavCmd != null) {
                problemDepositNavCmd.executeWithActivity(mainActivity)
            } else {
                // This flag picks the route: true hands paymentUrl to ExternalLinkNavCmd, and
                // false stays inside the navigation graph with the web fragment.
                if (payment.isExternalOpening) {
                    val externalLinkNavCmd = ExternalLinkNavCmd(
                            payment.paymentUrl
                    )
                    externalLinkNavCmd.executeWithActivity(mainActivity)
                } else {
                    val fragment = MobileNavigationDirections.actionGlobalPaymentWebFragment(
                            payment.paymentId,
                            payment.paymentUrl,
                            payment.paymentDirection
                    ).setFlags(
                            toolbarConfig.flags
                    )
                    navController.navigate(fragment)
                }
            }
        }
    }

    override fun createDefaultToolbarConfig() = ToolbarConfig(
            flags = 273
    )

    /**
     * Koin's inject resolves this lazily on first use in execute, so the OlimpAppEnvironment
     * binding must exist by then.
     */
    private val olimpAppEnvironment: OlimpAppEnvironment by inject()
}
