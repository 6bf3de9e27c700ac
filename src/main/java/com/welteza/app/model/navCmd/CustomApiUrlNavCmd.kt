package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ApiUrl
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.customapi.QuariTiaFragmentArgs
import app.navigation2.CustomApiUrlDirections
import app.navigation2.CustomApiUrlNoAnimDirections

/**
 * Opens the custom API URL screen for a single ApiUrl. apiUrl travels beside the MainNavCmdBundle
 * rather than inside it, so it appears in both createBundle and the directions.
 */
class CustomApiUrlNavCmd(
    private val apiUrl: ApiUrl,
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
) : MainNavCmd(
    MainNavCmdBundle(
        noAnim,
        forceOther,
        menuItemKey,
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

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.quariTiaFragment

    override val uniqueLabel: String
        get() = "Custom api url"

    /**
     * Uses apiUrl.label, so a label of "prod" gives "for = prod".
     */
    override fun description(): String = "for = ${apiUrl.label}"

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // Argument order is apiUrl, then bundle. Both are required to build the destination
        // arguments.
        return QuariTiaFragmentArgs.Builder(
            apiUrl,
            bundle,
        ).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // true selects the action without animation
        val directions = if (bundle.noAnim
        ) {
            // Both branches pass the same apiUrl and bundle, so the destination gets identical
            // arguments whichever action runs.
            CustomApiUrlNoAnimDirections(
                apiUrl,
                bundle,
            )
        } else {
            CustomApiUrlDirections(
                apiUrl,
                bundle,
            )
        }
        // NavController.navigate throws IllegalArgumentException if the action is unknown to the
        // current graph.
        navController.navigate(directions)
    }

}
