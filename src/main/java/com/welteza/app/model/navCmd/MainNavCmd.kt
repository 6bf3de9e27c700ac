package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.mainFlow.MainModuleActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.DrawerInputFragment
import app.ui.card.Refreshable
import app.common.util.hideKeyboard

/**
 * Base for commands that open a screen of the main flow. The constructor bundle supplies defaults,
 * and entries in the runtime args map override them key by key.
 */
abstract class MainNavCmd(private val mainNavCmdBundle: MainNavCmdBundle) : AbstractNavCmd() {

    companion object {
        /**
         * A key overrides its default only when it is present with the expected type. A value of
         * any other type silently falls back to the default. menu_item_key has no default and is
         * null when absent.
         */
        fun unwrapBundle(
            args: Map<String, Any?>,
            defaultNoAnim: Boolean,
            defaultForceOther: Boolean,
            defaultIsFabAllowed: Boolean,
            defaultToolbarConfig: ToolbarConfig,
            defaultFromBackStack: Boolean,
            defaultScrollIfCurrent: Boolean,
            defaultBottomMenuEntry: String?,
            defaultIsButtonAllowed: Boolean,
            defaultInitialColorConfig: ColorConfig?,
            defaultHideOrdinarStrategy: HideOrdinarStrategy,
            defaultIsNotAuthButtonsAllowed: Boolean,
        ): MainNavCmdBundle {
            val noAnim = args["no_anim"] as? Boolean ?: defaultNoAnim
            val forceOther = args["force_other"] as? Boolean ?: defaultForceOther

            val menuItemKey = args["menu_item_key"] as? String
            val toolbarConfig = args["toolbar_config"] as? ToolbarConfig ?: defaultToolbarConfig
            val fromBackStack = args["from_back_stack"] as? Boolean ?: defaultFromBackStack
            val scrollIfCurrent = args["scroll_if_current"] as? Boolean ?: defaultScrollIfCurrent
            val isFabAllowed = args["is_fab_allowed"] as? Boolean ?: defaultIsFabAllowed
            val bottomMenuEntry = args["bottom_menu_entry"] as? String
                ?: defaultBottomMenuEntry
            val isCouponAllowed = args["is_coupon_allowed"] as? Boolean ?: defaultIsButtonAllowed
            val initialColorConfig = args["initial_color_config"] as? ColorConfig
                ?: defaultInitialColorConfig
            val hideOrdinarStrategy = args["hide_ordinar_strategy"] as? HideOrdinarStrategy
                ?: defaultHideOrdinarStrategy
            val isNotAuthButtonsAllowed = args["is_not_auth_buttons_allowed"] as? Boolean
                ?: defaultIsNotAuthButtonsAllowed

            return MainNavCmdBundle(
                noAnim,
                forceOther,
                menuItemKey,
                isFabAllowed,
                toolbarConfig,
                fromBackStack,
                scrollIfCurrent,
                bottomMenuEntry,
                isCouponAllowed,
                initialColorConfig,
                hideOrdinarStrategy,
                isNotAuthButtonsAllowed
            )
        }

        /**
         * Null parameters are left out of the map, so unwrapBundle uses the command's defaults for
         * them. These keys must stay identical to the ones read in unwrapBundle.
         */
        fun wrapArguments(
            noAnim: Boolean? = null,
            forceOther: Boolean? = null,
            menuItemKey: String? = null,
            toolbarConfig: ToolbarConfig? = null,
            fromBackStack: Boolean? = null,
            isFabAllowed: Boolean? = null,
            scrollIfCurrent: Boolean? = null,
            bottomMenuEntry: String? = null,
            isCouponAllowed: Boolean? = null,
            initialColorConfig: ColorConfig? = null,
            hideOrdinarStrategy: HideOrdinarStrategy? = null,
            isNotAuthButtonsAllowed: Boolean? = null,
        ): HashMap<String, Any> {
            return HashMap<String, Any>().apply {
                noAnim?.let { put("no_anim", it) }
                forceOther?.let { put("force_other", it) }
                menuItemKey?.let { put("menu_item_key", it) }
                isFabAllowed?.let { put("is_fab_allowed", it) }
                toolbarConfig?.let { put("toolbar_config", it) }
                fromBackStack?.let { put("from_back_stack", it) }
                scrollIfCurrent?.let { put("scroll_if_current", it) }
                bottomMenuEntry?.let { put("bottom_menu_entry", it) }
                isCouponAllowed?.let { put("is_coupon_allowed", it) }
                initialColorConfig?.let { put("initial_color_config", it) }
                hideOrdinarStrategy?.let { put("hide_ordinar_strategy", it) }
                isNotAuthButtonsAllowed?.let { put("is_not_auth_buttons_allowed", it) }
            }
        }
    }

    abstract fun createBundle(bundle: MainNavCmdBundle): Bundle

    abstract val fragmentId: Int

    abstract fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    )

    /**
     * Defaults to true, so any fragment at the same destination id counts as showing the same
     * content. With fromBackStack set, such a screen is then never navigated to again.
     */
    open fun isContentTheSame(currentFragment: Fragment): Boolean = true

    open fun executeWithOtherActivity(bundle: MainNavCmdBundle, activity: Activity) {
        val moduleBundle = createBundle(bundle)
        // An id of 0 means there is no start destination, and the extra is left off.
        val startFragmentId = fragmentId.takeIf { it != 0 }

        val intent = Intent(
            activity,
            MainModuleActivity::class.java,
        ).apply {
            moduleBundle?.let { putExtras(it) }
            startFragmentId?.let { putExtra("start_destination", it) }
        }
        activity.startActivity(intent)
    }

    final override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    /**
     * Returns false only for a null activity, or for a MainActivity without a navController. Every
     * other path reports success.
     */
    final override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val nonNullActivity = activity ?: return false

        // Read before unwrapping so that a missing entry or color config can be inherited from the
        // screen shown now.
        val currentFragment = getCurrentFragment(nonNullActivity)

        // Missing entry and colors are taken over from the fragment shown now
        val bundle = unwrapBundle(
            args,
            mainNavCmdBundle.noAnim,
            mainNavCmdBundle.forceOther,
            mainNavCmdBundle.isFabAllowed,
            mainNavCmdBundle.toolbarConfig,
            mainNavCmdBundle.fromBackStack,
            mainNavCmdBundle.scrollIfCurrent,
            mainNavCmdBundle.bottomMenuEntry ?: when (currentFragment) {
                is BaseDrawerFragment<*> -> currentFragment.getNavBundle().bottomMenuEntry
                is DrawerInputFragment<*, *> -> currentFragment.getNavBundle().bottomMenuEntry
                else -> null
            },
            mainNavCmdBundle.isCouponAllowed,
            mainNavCmdBundle.initialColorConfig ?: when (currentFragment) {
                is BaseDrawerFragment<*> -> currentFragment.getColorConfig2()
                is DrawerInputFragment<*, *> -> currentFragment.defaultColorConfig.value
                else -> null
            },
            mainNavCmdBundle.hideOrdinarStrategy,
            mainNavCmdBundle.isNotAuthButtonsAllowed
        )

        val activityForNavigation = if (nonNullActivity is MainActivity) nonNullActivity else null
        // With forceOther set, even a MainActivity goes through executeWithOtherActivity.
        if (activityForNavigation != null && !bundle.forceOther) {

            val navController = activityForNavigation.navController ?: return false

            // The keyboard is hidden before any navigation, including the early return that only
            // refreshes.
            activityForNavigation.hideKeyboard()

            // This reuse path is skipped when fragmentId is 0. A missing current fragment counts
            // as different content.
            if (bundle.fromBackStack && fragmentId != 0) {
                val isContentTheSame = if (currentFragment != null) {
                    isContentTheSame(currentFragment)
                } else false
                val destEntry = navController.currentDestination
                val destId = destEntry?.id
                // Already on the destination with equal content, so nothing is navigated and at
                // most a refresh happens.
                if (destId == fragmentId && isContentTheSame) {
                    tryScrollCurrentFragment(bundle, activityForNavigation)
                    return true
                } else {
                    activityForNavigation.backPressHandler?.hideOrdinar(bundle.hideOrdinarStrategy)
                    // Navigate anew only when the destination is not on the back stack
                    when {
                        // inclusive = false keeps the found entry on top, so its existing instance
                        // is shown again.
                        navController.popBackStack(fragmentId, false) -> Unit
                        else -> executeWithMainActivity(
                            args,
                            bundle,
                            activityForNavigation,
                            navController
                        )
                    }
                    return true
                }
            } else {
                activityForNavigation.backPressHandler?.hideOrdinar(bundle.hideOrdinarStrategy)
                executeWithMainActivity(args, bundle, activityForNavigation, navController)
                return true
            }
        }

        // Reached for hosts other than MainActivity, or when forceOther is set.
        executeWithOtherActivity(
            bundle = bundle,
            activity = activity
        )
        return true
    }

    /**
     * Acts only when scrollIfCurrent is set and the current fragment implements Refreshable.
     * Otherwise nothing happens.
     */
    private fun tryScrollCurrentFragment(bundle: MainNavCmdBundle, activity: Activity) {
        if (bundle.scrollIfCurrent) {
            val currentFragment = getCurrentFragment(activity) ?: return
            val currentRefreshable = currentFragment as? Refreshable
            currentRefreshable?.refresh()
        }
    }
}
