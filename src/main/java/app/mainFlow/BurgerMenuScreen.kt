/*
 * Hosts the main screen inside a navigation drawer whose menu list, pull-to-refresh and seasonal
 * animation are driven by the view model. The init block inflates the drawer binding and sizes the
 * navigation view from the screen width. It then registers drawer and destination listeners and
 * observes two LiveData streams: content items go to the menu adapter, and view state goes to
 * updateWithNewState. Navigation requests are parked in pendingNavCmd and run by
 * executePendingNavCmd, either at once when the drawer is closed or from the drawer listener after
 * the close finishes, so the new screen is not opened under a sliding drawer.
 */
package app.mainFlow

import android.view.LayoutInflater
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import app.analytics.events.AnimationSnowmanEvent
import app.binding.DrawerBinding
import app.common.util.applyRefreshColors
import app.common.util.getScreenSize
import app.common.util.setAnimationProgress
import app.common.util.setOnClickAction
import app.common.util.setRefreshEnabled
import app.common.util.setVisible
import app.mainflow.MainScreenHost
import app.mainflow.MainWithBurgerMenuViewModel
import app.mainflow.MainWithBurgerMenuViewState
import adapter.BaseListAdapter
import androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener
import com.google.android.material.navigation.NavigationView
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.NavCmdWithKey
import com.welteza.app.model.Screen
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.MainMatchesNavCmd
import com.welteza.app.model.navCmd.MainNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.CouponButton
import com.welteza.app.uiCore.widget.FabView
import com.welteza.app.uiCore.widget.NotAuthButtons
import com.welteza.app.uiCore.widget.OrdinarView

class BurgerMenuScreen(
    inflater: LayoutInflater,
    override val activity: MainActivity,
    internal val viewModel: MainWithBurgerMenuViewModel
) : MainScreenHost<DrawerBinding> {

    override val binding: DrawerBinding

    override val menuViews: List<View>
    override val ordinarView: OrdinarView
    override val couponButton: CouponButton
    override val notAuthButtons: NotAuthButtons
    override val fabView: FabView
    override val lockView: View

    internal val drawerLayout: DrawerLayout
    internal val navigationView: NavigationView

    /**
     * Holds at most one request; a newer openNavCmd call replaces an older one that has not run
     * yet.
     */
    private var pendingNavCmd: NavCmdWithKey? = null

    private val logger by lazy { KoinHelper.logger }

    private val menuAdapter = BaseListAdapter(activity)
    /**
     * Fires on every close, including ones the user swipes; with nothing pending,
     * executePendingNavCmd just returns.
     */
    private val drawerListener = object : SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            executePendingNavCmd()
        }
    }
    private val destinationListener = MainDestinationListener(this)

    /**
     * Last snowman state applied to the view, starting as false, so the animation and analytics
     * event fire only on a change rather than on every state emission.
     */
    private var snowmanDestroyed = false

    init {
        // инициализация биндинга
        val binding = DrawerBinding.inflate(inflater)
        this.binding = binding

        this.menuViews = emptyList()
        this.ordinarView = binding.ordinarView
        this.couponButton = binding.couponButton
        this.notAuthButtons = binding.notAuthButtons
        this.fabView = binding.fabView
        this.lockView = binding.lockView

        this.drawerLayout = binding.brgDrawerLayout
        this.navigationView = binding.brgNavigationView

        // UI - Define width of nav view.

        // UI - navViewOffset is deducted from the screen width unless the result is not above navViewMinWidth
        navigationView.layoutParams?.apply {
            val offset = activity.resources.getDimensionPixelSize(R.dimen.navViewOffset)
            val screenWidth = activity.getScreenSize().x
            val minWidth = activity.resources.getDimensionPixelSize(R.dimen.navViewMinWidth)
            val corrected = screenWidth - offset
            // Example: with a 1080 px screen, offset 100 and minimum 900, corrected is 980 and
            // becomes the width; with a 960 px screen corrected is 860, so the drawer takes the
            // full 960.
            width = if (screenWidth <= minWidth || corrected <= minWidth) screenWidth else corrected
            // Reassigning the params is what makes the view apply the changed width.
            navigationView.layoutParams = this
        }

        // UI - add drawer listeners.
        drawerLayout.addDrawerListener(drawerListener)

        // UI - add destination listener.
        navController
            ?.addOnDestinationChangedListener(destinationListener)

        // UI - menu list and refresh layout
        binding.menu.run {
            layoutManager = WrappedLinearLayoutManager(activity)
            adapter = menuAdapter
        }
        binding.swipeRefreshLayout.apply {
            applyRefreshColors(activity)
            setOnRefreshListener { viewModel.refresh() }
            // The refresh gesture starts only when the child cannot scroll further up; a null
            // child counts as not scrollable.
            setOnChildScrollUpCallback { _, child -> child?.canScrollVertically(-1) == true }
        }

        binding.animationView.run {
            setMinProgress(0.2f)
            setOnClickAction {
                viewModel.newYearRepository.onSnowmanClicked()
            }
        }
        viewModel.contentState?.observe(activity, Observer {
            // Null emissions are skipped, leaving the last items shown.
            it ?: return@Observer
            menuAdapter.setItems(it)
        })
        viewModel.burgerMenuState?.observe(activity, Observer {
            it ?: return@Observer
            binding.updateWithNewState(it)
        })
    }

    override fun openNavCmd(key: String?, navCmd: NavCmd) {
        // Stored before the drawer check so the close listener can pick it up once the closing
        // animation ends.
        pendingNavCmd = NavCmdWithKey(key, navCmd)
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView, true)
        } else {
            executePendingNavCmd()
        }
    }

    /**
     * Copies the field into a local so the null check smart-casts, and clears the field after
     * running so each request executes once. The arguments ask for no animation, carry the
     * request's key as the menu item, hide the bottom menu and scroll if the target is already
     * current, and screen_key marks the burger menu as the source.
     */
    private fun executePendingNavCmd() {
        val pendingNavCmd = pendingNavCmd
        if (pendingNavCmd == null) return
        val args = MainNavCmd.wrapArguments(
            noAnim = true,
            menuItemKey = pendingNavCmd.key,
            toolbarConfig = ToolbarConfig(menuBottomHidden = true),
            fromBackStack = true,
            scrollIfCurrent = true
        )
        args["screen_key"] = Screen.BURGER_MENU
        pendingNavCmd.navCmd?.execute(activity, args)
        this.pendingNavCmd = null
    }

    /**
     * Returns true only when a close was started here, so the caller can tell whether the drawer
     * took the action.
     */
    override fun closeDrawerIfOpen(): Boolean {
        var isDrawerClosing = false
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView, true)
            isDrawerClosing = true
        }
        return isDrawerClosing
    }

    private fun DrawerBinding.updateWithNewState(viewState: MainWithBurgerMenuViewState) {
        swipeRefreshLayout.isRefreshing = viewState.isRefreshing
        swipeRefreshLayout.setRefreshEnabled(viewState.refreshEnabled)

        snowfallView.setVisible(viewState.isNewYearEnabled)
        iconView.setVisible(viewState.isNewYearEnabled)
        animationView.setVisible(viewState.isNewYearEnabled)

        val newIsSnowmanDestroyed = viewState.isSnowmanDestroyed
        logger.logWithTag("newIsSnowmanDestroyed = $newIsSnowmanDestroyed", "NEW_YEAR_DEBUG_TAG")
        // Example: states arriving as false, true, true play the animation and report the event
        // once, on the second state.
        if (snowmanDestroyed != newIsSnowmanDestroyed) {

            snowmanDestroyed = newIsSnowmanDestroyed
            if (!newIsSnowmanDestroyed) {
                // Returning to the not-destroyed state jumps the animation to 100f instead of
                // playing it.
                animationView.setAnimationProgress(100f)
            } else {
                viewModel.appReport.onEvent(AnimationSnowmanEvent())
                animationView.playAnimation()
            }
        }
    }

    override fun openMainMatches() {
        val openLiveMatchesCmd =
            MainMatchesNavCmd(noAnim = true)
        // Routed through openNavCmd with key "main", so an open drawer is closed before the
        // matches screen opens.
        openNavCmd("main", openLiveMatchesCmd)
    }
}
