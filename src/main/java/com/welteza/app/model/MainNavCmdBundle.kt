/*
 * Bundles the flags that one main-screen navigation command carries: animation, toolbar, menu and
 * bottom menu keys, FAB, coupon, colour, hide strategy and non-auth buttons. The companion holds
 * ready-made presets for common destinations. Every preset keeps forceOther, fromBackStack and
 * scrollIfCurrent false, leaves initialColorConfig null and uses HideOrdinarStrategy.UI_AND_DATA,
 * so presets differ only in the remaining flags and keys.
 */
package com.welteza.app.model

import java.io.Serializable

/**
 * It implements Serializable, so ToolbarConfig, ColorConfig and HideOrdinarStrategy must be
 * serializable too for Java serialization to succeed. isFabAllowed is the only parameter with a
 * default, so every other value must be given explicitly.
 */
data class MainNavCmdBundle(
    val noAnim: Boolean,
    val forceOther: Boolean,
    val menuItemKey: String?,
    val isFabAllowed: Boolean = false,
    val toolbarConfig: ToolbarConfig,
    val fromBackStack: Boolean,
    val scrollIfCurrent: Boolean,
    val bottomMenuEntry: String?,
    val isCouponAllowed: Boolean,
    val initialColorConfig: ColorConfig?,
    val hideOrdinarStrategy: HideOrdinarStrategy,
    val isNotAuthButtonsAllowed: Boolean,
) : Serializable {
    /**
     * Each preset is a single shared instance, so callers who need a variant should use copy
     * rather than build a new bundle by hand.
     */
    companion object {
        /**
         * The web view is neither a menu nor a bottom menu entry, and it turns off FAB, coupon and
         * non-auth buttons while passing true for all three ToolbarConfig arguments.
         */
        val webView = MainNavCmdBundle(
            noAnim = false,
            forceOther = false,
            menuItemKey = null,
            isFabAllowed = false,
            toolbarConfig = ToolbarConfig(true, true, true),
            fromBackStack = false,
            scrollIfCurrent = false,
            bottomMenuEntry = null,
            isCouponAllowed = false,
            initialColorConfig = null,
            hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
            isNotAuthButtonsAllowed = false,
        )

        @Suppress("unused")
        val forceUpdate = MainNavCmdBundle(
            noAnim = false,
            forceOther = false,
            menuItemKey = null,
            isFabAllowed = false,
            toolbarConfig = ToolbarConfig(false),
            fromBackStack = false,
            scrollIfCurrent = false,
            bottomMenuEntry = null,
            isCouponAllowed = false,
            initialColorConfig = null,
            hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
            isNotAuthButtonsAllowed = false,
        )

        /**
         * It suppresses the animation and allows FAB, coupon and non-auth buttons.
         */
        val liveMatches = MainNavCmdBundle(
            noAnim = true,
            forceOther = false,
            menuItemKey = "live",
            isFabAllowed = true,
            toolbarConfig = ToolbarConfig(),
            fromBackStack = false,
            scrollIfCurrent = false,
            bottomMenuEntry = "LIVE",
            isCouponAllowed = true,
            initialColorConfig = null,
            hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
            isNotAuthButtonsAllowed = true,
        )

        /** The bottom menu's history tab, which opens the history without arguments. */
        val history = MainNavCmdBundle(
            noAnim = true,
            forceOther = false,
            menuItemKey = "history",
            toolbarConfig = ToolbarConfig(),
            fromBackStack = false,
            scrollIfCurrent = false,
            bottomMenuEntry = "HISTORY",
            isCouponAllowed = false,
            initialColorConfig = null,
            hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
            isNotAuthButtonsAllowed = false,
        )

        /** A screen that the burger menu's drawer opens without arguments: one of its roots, no back button. */
        val drawer = history.copy(menuItemKey = null, bottomMenuEntry = null)

        /**
         * It matches liveMatches flag for flag, differing only in the "main" and "MAIN" keys.
         */
        val mainMatches = MainNavCmdBundle(
            noAnim = true,
            forceOther = false,
            menuItemKey = "main",
            isFabAllowed = true,
            toolbarConfig = ToolbarConfig(),
            fromBackStack = false,
            scrollIfCurrent = false,
            bottomMenuEntry = "MAIN",
            isCouponAllowed = true,
            initialColorConfig = null,
            hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
            isNotAuthButtonsAllowed = true,
        )
    }
}
