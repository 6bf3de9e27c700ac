/*
 * Builds the bottom-navigation form of the main screen host. It inflates BottomNavBinding, exposes
 * its shared widgets through the MainScreenHost properties, and wires five tab buttons to
 * navigation commands inside one BottomAppBarButtons controller. Setup runs in a fixed order:
 * views first, then tab items, then the controller, and last the observer on the view model's menu
 * state. Navigation requests from the host interface run directly against the activity.
 */
package app.mainFlow

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.mainflow.MainScreenHost
import app.mainflow.MainWithBurgerMenuViewModel
import app.binding.BottomNavBinding
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.MainMatchesNavCmd
import com.welteza.app.model.navCmd.MenuNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.widget.CouponButton
import com.welteza.app.uiCore.widget.FabView
import com.welteza.app.uiCore.widget.NotAuthButtons
import com.welteza.app.uiCore.widget.OrdinarView
import app.userheader.BottomAppBarButtons
import app.userheader.BottomMenuItem
import com.google.android.material.bottomappbar.BottomAppBar

class MainBottomMenuScreen(
    inflater: LayoutInflater,
    override val activity: MainActivity,
    mainWithBurgerMenuViewModel: MainWithBurgerMenuViewModel
) : MainScreenHost<ViewBinding> {

    private val viewBinding: BottomNavBinding
    /**
     * Exposes the concrete binding under the generic ViewBinding type that MainScreenHost expects;
     * both names refer to the same inflated object.
     */
    override val binding: ViewBinding
        get() = viewBinding
    override val fabView: FabView
    override val lockView: View
    /**
     * Holds a single view here, the binding's topDividerView.
     */
    override val topDividerViews: List<View>
    override val ordinarView: OrdinarView
    override val couponButton: CouponButton
    override val notAuthButtons: NotAuthButtons

    /**
     * Internal, so other code in this module can reach the tab controller; it is assigned once,
     * after all five items are built.
     */
    internal val bottomMenuController: BottomAppBarButtons

    init {
        // Every view property and tab item below reads from this binding, so it must be inflated
        // first.
        this.viewBinding = BottomNavBinding.inflate(inflater)

        this.fabView = viewBinding.fabView
        this.lockView = viewBinding.lockView
        this.topDividerViews = listOf(viewBinding.topDividerView)
        this.ordinarView = viewBinding.ordinarView
        this.couponButton = viewBinding.couponButton
        this.notAuthButtons = viewBinding.notAuthButtons

        // Every tab command opens without animation, reuses its back-stack entry and scrolls up
        // when it is already shown. menuItemKey names the tab.
        val mainNavCmd = MainMatchesNavCmd(
            noAnim = true,
            fromBackStack = true,
            toolbarConfig = ToolbarConfig(),
            scrollIfCurrent = true,
            menuItemKey = "MAIN"
        )
        // Each BottomMenuItem pairs a button, its title and icon views, the tab command and a menu
        // item type; for every tab here the command's menuItemKey matches the type's name.
        val mainMenuItem = BottomMenuItem(
            button = viewBinding.btmMainButton,
            navCmd = mainNavCmd,
            activity = activity,
            menuItemType = BottomMenuItem.BottomMenuItemType.MAIN,
            iconDotView = null,
            tvTitle = viewBinding.btmMainButtonTextView,
            imgMenuIcon = viewBinding.btmMainButtonImageView
        )

        val liveNavCmd = LiveMatchesNavCmd(
            noAnim = true,
            fromBackStack = true,
            toolbarConfig = ToolbarConfig(),
            scrollIfCurrent = true,
            menuItemKey = "LIVE"
        )
        val liveMenuItem = BottomMenuItem(
            button = viewBinding.btmLiveButton,
            navCmd = liveNavCmd,
            activity = activity,
            menuItemType = BottomMenuItem.BottomMenuItemType.LIVE,
            iconDotView = null,
            tvTitle = viewBinding.btmLiveButtonTextView,
            imgMenuIcon = viewBinding.btmLiveButtonImageView
        )

        val lineNavCmd = LineNavCmd(
            noAnim = true,
            fromBackStack = true,
            toolbarConfig = ToolbarConfig(),
            scrollIfCurrent = true,
            menuItemKey = "LINE"
        )
        val lineMenuItem = BottomMenuItem(
            button = viewBinding.btmLineButton,
            navCmd = lineNavCmd,
            activity = activity,
            menuItemType = BottomMenuItem.BottomMenuItemType.LINE,
            iconDotView = null,
            tvTitle = viewBinding.btmLineButtonTextView,
            imgMenuIcon = viewBinding.btmLineButtonImageView
        )

        val historyNavCmd = HistoryNavCmd(
            noAnim = true,
            fromBackStack = true,
            toolbarConfig = ToolbarConfig(),
            scrollIfCurrent = true,
            menuItemKey = "HISTORY"
        )
        val historyMenuItem = BottomMenuItem(
            button = viewBinding.btmHistoryButton,
            navCmd = historyNavCmd,
            activity = activity,
            menuItemType = BottomMenuItem.BottomMenuItemType.HISTORY,
            iconDotView = null,
            tvTitle = viewBinding.btmHistoryButtonTextView,
            imgMenuIcon = viewBinding.btmHistoryButtonImageView
        )

        val menuNavCmd = MenuNavCmd(
            noAnim = true,
            fromBackStack = true,
            toolbarConfig = ToolbarConfig(),
            scrollIfCurrent = true,
            menuItemKey = "MENU"
        )
        // Only this MENU item gets a dot view; the four other items pass null for iconDotView.
        val moreMenuItem = BottomMenuItem(
            button = viewBinding.btmMenuButton,
            navCmd = menuNavCmd,
            activity = activity,
            menuItemType = BottomMenuItem.BottomMenuItemType.MENU,
            iconDotView = viewBinding.btmMenuButtonDotView,
            tvTitle = viewBinding.btmMenuButtonTextView,
            imgMenuIcon = viewBinding.btmMenuButtonImageView
        )

        // The items are handed over in the order main, live, line, history, menu. The cast throws
        // ClassCastException during construction if btmBottomAppBar is not a BottomAppBar.
        bottomMenuController = BottomAppBarButtons(
            buttons = listOf(
                mainMenuItem,
                liveMenuItem,
                lineMenuItem,
                historyMenuItem,
                moreMenuItem
            ),
            bottomAppBar = viewBinding.btmBottomAppBar as BottomAppBar
        )

        // Registered last, after bottomMenuController is assigned, because the observer receives
        // this screen and must find it fully built. If menuState is null, no observer is
        // registered. The activity acts as the lifecycle owner.
        mainWithBurgerMenuViewModel.menuState?.observe(activity, BottomMenuObserver(this))
    }

    // This screen uses the bottom menu instead of the burger menu.
    fun hasBurgerMenu(): Boolean {
        return false
    }

    /**
     * Unlike the MAIN tab command, only fromBackStack is set here; every other field keeps its
     * default.
     */
    override fun openMainMatches() {
        val navCmd = MainMatchesNavCmd(fromBackStack = true)
        navCmd.execute(activity)
    }

    /**
     * fragmentTag is ignored; the command alone decides the destination, and it runs against this
     * screen's activity.
     */
    override fun openNavCmd(fragmentTag: String?, navCmd: NavCmd) {
        navCmd.execute(activity)
    }
}
