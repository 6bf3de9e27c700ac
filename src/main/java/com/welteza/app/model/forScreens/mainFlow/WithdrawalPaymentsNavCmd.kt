/*
 * Defines a navigation command that guards the withdrawal payments list behind the user's account
 * state. execute reads the current user from the Koin-injected environment and stops silently if
 * there is none. Otherwise a withdrawal problem command, when the user's problems bundle has one,
 * runs instead of any navigation. An approved account then navigates to the list with the received
 * toolbar flags, and any other account is sent to the user edit step 0 command.
 */
package com.welteza.app.model.forScreens.mainFlow

import com.welteza.app.model.isAccountApproved
import com.welteza.app.model.toUserProblemsBundle
import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.UserEditStep0NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class WithdrawalPaymentsNavCmd(
    override val uniqueLabel: String = "Withdrawal payments list",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd(), KoinComponent {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.withdrawalPaymentsFragment

    /**
     * This is resolved lazily through Koin on first access, so OlimpAppEnvironment must be
     * registered before execute runs.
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
        // Branch order matters: a pending withdrawal problem takes precedence even over an
        // approved account.
        when {
            problemWithdrawalNavCmd != null -> problemWithdrawalNavCmd.executeWithActivity(mainActivity)
            user.isAccountApproved ->
                navController.navigate(
                    MobileNavigationDirections.actionGlobalWithdrawalPaymentsFragment()
                        .setFlags(toolbarConfig.flags)
                )
            else -> UserEditStep0NavCmd().executeWithActivity(mainActivity)
        }
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        // This default uses the value 1, unlike the 273 used by both web screen commands.
        return ToolbarConfig(1)
    }
}
