/*
 * Navigates the main flow to the timeline screen for one betRadarId. The constructor packs its
 * display options into a MainNavCmdBundle and passes it to MainNavCmd. The id stays in this class
 * and is added both to the argument Bundle built by createBundle and to the navigation action
 * chosen in executeWithMainActivity. When each of these two methods runs is decided in MainNavCmd.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation2.TimelineFragmentAction
import app.navigation2.TimelineFragmentNoAnimAction
import app.ellabex.TimelineFragmentArgs

/**
 * Every parameter after betRadarId has a default, so TimelineNavCmd(42) yields a bundle with
 * noAnim false, toolbarConfig ToolbarConfig(true, true) and hideOrdinarStrategy UI_AND_DATA.
 */
class TimelineNavCmd(
    private val betRadarId: Long,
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

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.timelineFragment
    override val uniqueLabel: String = "Timeline"

    /**
     * For betRadarId 42 this yields "With id = 42".
     */
    override fun description(): String = "With id = $betRadarId"

    /**
     * Puts betRadarId together with the shared bundle into the fragment's generated argument class
     * and converts the result to an Android Bundle.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return TimelineFragmentArgs.Builder(
            betRadarId,
            bundle
        ).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // bundle.noAnim picks the action without animation; both actions carry the same arguments.
        navController.navigate(
            if (bundle.noAnim
            ) {
                TimelineFragmentNoAnimAction(
                    betRadarId,
                    bundle
                )
            } else {
                TimelineFragmentAction(
                    betRadarId,
                    bundle
                )
            }
        )
    }
}
