package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation2.ActionGlobalForceUpdateFragment
import com.welteza.app.ui.updateFlow.ForceUpdateFragmentArgs

/**
 * Opens the force-update screen through the global action. The given navOptions are passed on
 * unchanged, and null means navigation defaults.
 */
class UpdateForceNavCmd(
    private val navOptions: NavOptions?,
) : MainNavCmd(
    mainNavCmdBundle = MainNavCmdBundle.forceUpdate
) {

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.forceUpdateFragment

    override val uniqueLabel = "Update. Force screen"

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The generated args builder keeps the bundle keys consistent with what
        // ForceUpdateFragmentArgs reads back.
        return ForceUpdateFragmentArgs.Builder().setMainNavCmdBundle(bundle).build().toBundle()
    }

    override fun description(): String {
        return "You will not be able to leave this screen by clicking the \"back\" button"
    }

    override fun executeWithMainActivity(args: Map<String, Any?>, bundle: MainNavCmdBundle, mainActivity: MainActivity, navController: NavController) {
        // Typed as NavDirections so arguments is the Bundle, not the action's raw map.
        val directions: NavDirections = ActionGlobalForceUpdateFragment().setMainNavCmdBundle(bundle)

        navController.navigate(directions.actionId, directions.arguments, navOptions)
    }
}
