/*
 * Navigates the main activity to the profile screen, opening the given tab. Every constructor
 * option except the tab is passed unchanged into a MainNavCmdBundle for MainNavCmd. This class
 * adds only the profile fragment id, the AUTH zone and a label naming the tab. It also supplies
 * two ways of turning the tab and the bundle into navigation data. createBundle packs them as
 * fragment arguments. executeWithMainActivity picks the animated or non-animated global action
 * based on bundle.noAnim.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.args.profiletabs.ProfileTabsFragmentArgs
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.ToolbarConfig
import app.navigation2.ActionGlobalProfileFragment
import app.navigation2.ActionGlobalProfileFragmentNoAnim
import com.welteza.app.ui.mainFlow.MainActivity
import androidx.navigation.NavDirections

/**
 * profileTab is kept apart from the bundle and is passed next to it, both into the arguments and
 * into the navigation actions.
 */
class ProfileNavCmd(
    private val profileTab: ProfileTab = ProfileTab.default,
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {
    override val zone: Zone
        get() = Zone.AUTH

    override val fragmentId: Int = R.id.profileFragment

    /**
     * The label changes with the tab, so each initial tab gives this command a different label.
     */
    override val uniqueLabel: String = "Profile with init tab = ${profileTab.name}"

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The tab and the bundle together become the profile fragment's arguments Bundle.
        return ProfileTabsFragmentArgs.Builder(profileTab, bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Args,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // For example, noAnim = true selects ActionGlobalProfileFragmentNoAnim. Both actions carry
        // the same tab and bundle.
        val navDirections: NavDirections = if (bundle.noAnim) {
            ActionGlobalProfileFragmentNoAnim(profileTab, bundle)
        } else {
            ActionGlobalProfileFragment(profileTab, bundle)
        }

        navController.navigate(navDirections)
    }

}
