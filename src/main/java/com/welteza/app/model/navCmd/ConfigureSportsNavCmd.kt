package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.velritix.VelriTixFragmentArgs
import app.navigation2.ActionGlobalVelriTixFragment
import app.navigation2.ConfigureSportsFragmentNoAnimAction

/**
 * Command that opens the sport list filtering screen. Its constructor and defaults match
 * CoefficientsSettingsNavCmd, including a toolbar that allows the language switcher.
 */
class ConfigureSportsNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false,
) : MainNavCmd(
    MainNavCmdBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
        toolbarConfig = toolbarConfig,
        fromBackStack = fromBackStack,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {
    override val fragmentId = R.id.velriTixFragment
    override val zone = Zone.NOT_AUTH
    override val uniqueLabel = "Sport list filtering"

    override fun description(): String {
        // Fixed text that does not depend on the bundle or on any runtime data.
        return "The list of sports for the Line is filtered here (most likely the list will be empty)"
    }

    /**
     * The bundle reaches the fragment through the generated VelriTixFragmentArgs.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle =
        VelriTixFragmentArgs(bundle).toBundle()

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // Checks the arguments and decides between the two actions
        val action =
            if (bundle.noAnim
            ) {
                // Used when checkSafeArgs returns true. The two actions here follow different
                // naming patterns, so rename them separately.
                ConfigureSportsFragmentNoAnimAction(
                    bundle
                )
            } else {
                ActionGlobalVelriTixFragment(
                    bundle
                )
            }

        // Whichever action was chosen, it carries the same unchanged MainNavCmdBundle.
        navController.navigate(action)
    }
}
