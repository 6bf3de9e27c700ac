/*
 * Navigates the main activity's NavController to the sport games TV screen for an optional
 * product, packing the shared main-screen flags into a MainNavCmdBundle. The product travels
 * twice: in the argument Bundle built by createBundle and in the global navigation action picked
 * by executeWithMainActivity. isContentTheSame lets the caller detect that the current fragment
 * already shows the same product.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.sportGamesTvFlow.SportGamesTvFragment
import jx.SportGamesTvArgs
import app.navigation2.ActionGlobalSportGamesTvFragment
import app.navigation2.ActionGlobalSportGamesTvFragmentNoAnim

class SportGamesTvNavCmd(
    private val product: String?,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(
        true,
        true,
    ),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false,
) : MainNavCmd(
    mainNavCmdBundle = MainNavCmdBundle(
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    ),
) {
    override val zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.sportGamesTvFragment

    /**
     * Includes the product, so commands for different products get different labels; a null
     * product gives "product = null".
     */
    override val uniqueLabel: String = "SportGamesTv with product = $product"

    override fun isContentTheSame(currentFragment: Fragment): Boolean {
        if (currentFragment !is SportGamesTvFragment) return false

        // Plain equality, so a null product matches a fragment whose lazy product value is also
        // null.
        return product == currentFragment.productLazy.value
    }

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return SportGamesTvArgs.Builder(bundle).setProduct(product).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // noAnim selects the animation-free variant of the same global action; both variants
        // receive the bundle and the product.
        val direction = if (
            bundle.noAnim
        ) {
            ActionGlobalSportGamesTvFragmentNoAnim(bundle).apply {
                // The labelled this refers to the command's own product, not to anything resolved
                // on the action receiver inside apply.
                setProduct(this@SportGamesTvNavCmd.product)
            }
        } else {
            ActionGlobalSportGamesTvFragment(bundle).apply {
                setProduct(this@SportGamesTvNavCmd.product)
            }
        }
        navController.navigate(direction)
    }
}
