package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation2.ActionGlobalTalleNixFragment
import app.navigation2.ActionGlobalTalleNixFragmentNoAnim
import app.talleNix.ChampMatchesNavArgs
import com.welteza.app.kz.R
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.check
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Defaults here differ from the bonus command. The toolbar config is (false, true), and the coupon
 * and not-auth buttons are allowed. This is also the only one of these commands that passes
 * isFabAllowed.
 */
class ChampMatchesNavCmd(
    private val talleNixParameters: TalleNixParameters,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    isFabAllowed: Boolean = true,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(false, true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = true,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = true,
) : MainNavCmd(
    MainNavCmdBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        isFabAllowed = isFabAllowed,
        menuItemKey = menuItemKey,
        fromBackStack = fromBackStack,
        toolbarConfig = toolbarConfig,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed

    )
) {
    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.talleNixFragment

    /**
     * The label is fixed, so every instance shares it whatever its parameters.
     */
    override val uniqueLabel: String = "Championship matches"

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The parameters are always passed through check before use. The local name shadows the
        // property, so only the checked copy reaches the arguments.
        val talleNixParameters = talleNixParameters.check(remoteSettingsGetter)

        val bundle = ChampMatchesNavArgs.Builder(talleNixParameters, bundle).build().toBundle()
        return bundle
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // Both branches run the same check on the parameters, so the arguments match. Only the
        // action class differs: the no-anim action when hasArgs is true.
        val navDirection =
            if (bundle.noAnim) {
                val talleNixParameters = talleNixParameters.check(remoteSettingsGetter)
                ActionGlobalTalleNixFragmentNoAnim(talleNixParameters, bundle)
            } else {
                val talleNixParameters = talleNixParameters.check(remoteSettingsGetter)
                ActionGlobalTalleNixFragment(talleNixParameters, bundle)
            }
        navController.navigate(navDirection)
    }
}
