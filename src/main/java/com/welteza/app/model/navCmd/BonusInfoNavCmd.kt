/*
 * Navigation commands that show bonus information, either as a destination in the main navigation
 * graph or as a dialog. BonusInfoNavCmd hands its shared MainNavCmdBundle settings to MainNavCmd
 * and adds the bonus id and title in two places: in createBundle, and on the navigation action
 * that executeWithMainActivity builds. BonusInfoDialogNavCmd looks up a FragmentManager from the
 * given activity or fragment, shows a BonusInfoDialog on it with the server bonus as an argument,
 * and returns false when no manager can be found.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation2.ActionGlobalBonusInfoFragmentNoAnim
import app.navigation2.BonusInfoLegacyNavAction
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import bonusinfo2.BonusInfoNavArgs
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import bonusinfo.BonusInfoDialog
import com.welteza.app.model.Bonus

/**
 * By default, uniqueLabel includes the bonus id, so commands for different bonuses get different
 * labels, for example "Bonus info (id = 7)".
 */
class BonusInfoNavCmd(
    private val id: Int,
    private val title: String,
    override val uniqueLabel: String = "Bonus info (id = $id)",
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true, true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false,
) : MainNavCmd(MainNavCmdBundle(
    noAnim = noAnim,
    forceOther = forceOther,
    menuItemKey = menuItemKey,
    fromBackStack = fromBackStack,
    toolbarConfig = toolbarConfig,
    scrollIfCurrent = scrollIfCurrent,
    bottomMenuEntry = bottomMenuEntry,
    isCouponAllowed = isCouponAllowed,
    initialColorConfig = initialColorConfig,
    hideOrdinarStrategy = hideOrdinarStrategy,
    isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
)) {
    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.bonusInfoFragment

    /**
     * Builds the destination arguments from the shared bundle settings, then sets this command's
     * title and id on top of them.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        val bonusInfoNavArgs = BonusInfoNavArgs.Builder(bundle)
            .setTitle(title)
            .setId(id)
            .build()
        return bonusInfoNavArgs.toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // The noAnim flag picks between two actions. Both receive the same bundle, id and title,
        // so the destination gets the same data either way.
        if (bundle.noAnim) {
            val noAnimAction = ActionGlobalBonusInfoFragmentNoAnim(bundle)

            noAnimAction.id = id
            noAnimAction.title = title

            navController.navigate(noAnimAction)
        } else {
            val legacyAction = BonusInfoLegacyNavAction(bundle)

            legacyAction.title = title
            legacyAction.id = id

            navController.navigate(legacyAction)
        }
    }
}

/**
 * Opens the info sheet of one server bonus; the dialog reads it from its "server_bonus" argument.
 */
class BonusInfoDialogNavCmd(private val serverBonus: Bonus.ServerBonus) : AbstractNavCmd() {

    override val zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Bonus info (id = ${serverBonus.bonusId})"

    /**
     * Uses the class name as the dialog tag and returns true as soon as show has been called.
     */
    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        BonusInfoDialog().apply {
            arguments = Bundle().apply { putSerializable("server_bonus", serverBonus) }
        }.show(fragmentManager, BonusInfoDialog::class.java.name)

        return true
    }

    /**
     * Returns false without showing anything when no FragmentManager can be found for the
     * activity, which includes a null activity.
     */
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity) ?: return false

        return concreteExecute(fragmentManager)
    }

    /**
     * Uses the fragment's child FragmentManager, so the dialog is attached to that fragment and
     * not to the activity.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildFragmentManager() ?: return false

        return concreteExecute(fragmentManager)
    }
}
