/*
 * Navigation command for the deposit payments list, marked for the authenticated zone. On
 * execution it reads the current user from the injected environment and does nothing when there is
 * none. A user with a pending deposit problem is routed to that problem's own command instead.
 * Otherwise the list fragment opens with the toolbar flags passed in.
 */
package com.welteza.app.model.forScreens.mainFlow

import com.welteza.app.model.toUserProblemsBundle
import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class DepositPaymentsNavCmd(override val uniqueLabel: String = "Deposit payments list",
                                 /** Set false by default **/
                                 override val fromBackStack: Boolean = false) : MainFlowNavCmd(), KoinComponent {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.depositPaymentsFragment

    override fun execute(mainActivity: MainActivity,
                         navController: NavController,
                         toolbarConfig: ToolbarConfig,
                         args: Map<String, Any?>) {
        // When user() returns null the block is skipped entirely, so the call ends with no
        // navigation and no error.
        olimpAppEnvironment.user()?.let { user ->
            // A pending deposit problem is shown instead of the payments list
            val problemDepositNavCmd = user.toUserProblemsBundle().problemDepositNavCmd
            if (problemDepositNavCmd != null) {
                // Only the activity is passed on, so this command's navController and
                // toolbarConfig play no part in the problem screen.
                problemDepositNavCmd.executeWithActivity(mainActivity)
            } else {
                val fragment = MobileNavigationDirections.actionGlobalDepositPaymentsFragment()
                        .setFlags(
                                toolbarConfig.flags
                        )
                navController.navigate(fragment)
            }
        }
    }

    override fun createDefaultToolbarConfig() = ToolbarConfig(
            flags = 1
    )

    /**
     * Koin's inject resolves this lazily on first access inside execute, so a binding for
     * OlimpAppEnvironment must be registered by then.
     */
    private val olimpAppEnvironment: OlimpAppEnvironment by inject()
}
