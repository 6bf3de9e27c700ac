/*
 * Hosts the main screen with a side drawer, connecting a navigation controller, a basket button, a
 * drawer header and a bottom strip to view model data. prepareActivity creates the nav controller,
 * basket and header before it registers the listeners that use them, and handles the deep link
 * last. Tapping a drawer item only records a pending entry and closes the drawer; the drawer
 * listener runs that entry once the drawer has closed. Destination changes lock or unlock the
 * basket and keep the checked menu item and the header in step.
 */
package com.welteza.app.ui.mainFlow

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import com.welteza.app.model.navCmd.SecretNavCmd
import com.welteza.app.R
import com.welteza.app.model.User
import com.welteza.app.repository.BasketInformant
import com.welteza.app.ui.mainFlow.component.BurgerMenuBasketComponent
import com.welteza.app.ui.mainFlow.component.BurgerMenuBottomComponent
import com.welteza.app.ui.mainFlow.component.BurgerMenuHeaderComponent
import com.welteza.app.ui.mainFlow.component.UserStateComponent
import com.welteza.app.ui.mainFlow.navigation.BaseNavigationComponent
import com.welteza.app.ui.mainFlow.navigation.NavigationComponent
import com.welteza.app.uiCore.DrawerListener
import com.welteza.app.util.getWidthAndHeight
import com.welteza.app.util.oneOf
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainWithBurgerMenuActivity : MainActivity(), BurgerMenuActivity {

    /**
     * Resolved from Koin on first use, which is initBasketComponent.
     */
    private val basketInformant by lazy { getKoin().get<BasketInformant>() }
    /**
     * Set in initBasketComponent; destinationChangedListener reads it, so it must be set before
     * that listener is registered.
     */
    override lateinit var basketComponent: BurgerMenuBasketComponent
        private set

    private lateinit var headerComponent: BurgerMenuHeaderComponent
    private val bottomComponent = BurgerMenuBottomComponent()

    private val navigationComponent = NavigationComponent()

    private val viewModel: MainWithBurgerMenuViewModel by lazy { getViewModel() }

    private val userStateComponent = UserStateComponent()

    override fun prepareActivity(savedInstanceState: Bundle?) {
        super.prepareActivity(savedInstanceState)

        initNavController()
        initBasketComponent()
        initHeader()

        resizeNavigationView()

        // Registered after the basket and header exist, because NavController calls a newly added
        // listener at once if a destination is already current, and this listener touches both.
        registerDestinationChangedListener()
        registerNavigationListener()
        registerDrawerListener()

        handleDeepLinkIntent(intent)
    }

    override fun userLogged(user: User) {
        userStateComponent.handleUserLogged(user, this, remoteSettingsGetter)
        headerComponent.userLogged(user)
    }

    override fun userNotLogged() {
        userStateComponent.handleUserNotLogged(this, remoteSettingsGetter)
        headerComponent.userNotLogged()
    }

    override val hostViewModel: MainViewModel get() = viewModel

    override fun handleUnreadMessages(hasUnread: Boolean) {
        bottomComponent.setDotVisibility(hasUnread, this, R.id.nav_support)
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Bottom component changes
        viewModel.favouriteMatchesCountLiveData?.observe(this) {
            // Null counts are skipped, so the last shown count stays.
            it?.let { intValue ->
                bottomComponent.setFavouriteMatchesCount(intValue, this, R.id.nav_favourites)
            }
        }
        viewModel.remoteConfigEvent?.observe(this) { resource ->
            resource?.let {
                // Rebinds on every non-null remote config event; the lambda opens the secret
                // screen.
                bottomComponent.bind(
                    this,
                    remoteSettingsGetter.versionSettings
                ) {
                    // the secret screen with its back button
                    SecretNavCmd().execute(this@MainWithBurgerMenuActivity)
                }
            }
        }


        // BurgerMenuComponents changes
        viewModel.messagesLiveData?.observe(this) { messagesWithCount ->
            messagesWithCount?.let { headerComponent.newMessagesWithCount(messagesWithCount) }
        }
        // Null values are skipped, so the header keeps its last refreshing state.
        viewModel.balanceRefreshingEvent?.observe(this) { isRefreshing ->
            isRefreshing?.let { headerComponent.updateIsRefreshing(it) }
        }
    }

    private fun initBasketComponent() {
        basketComponent = BurgerMenuBasketComponent(
            this,
            basketInformant,
            basketButton = findViewById(R.id.main_with_burger_menu_basket_button)
        )
    }

    private fun initHeader() {
        // Index 0 is the first header view; if the navigation view is missing, the component gets
        // null.
        headerComponent = BurgerMenuHeaderComponent(
            this,
            navigationView?.getHeaderView(0)
        )
    }

    private fun resizeNavigationView() {
        navigationView?.run navView@{
            layoutParams?.run {
                val navViewEndOffsetPx = this@MainWithBurgerMenuActivity.resources
                    .getDimensionPixelSize(R.dimen.nav_view_end_offset)

                // Drawer width is the x value from getWidthAndHeight minus the end offset; for
                // example, 1080 px minus 168 px gives 912 px.
                width = (getWidthAndHeight().x - navViewEndOffsetPx)

                // Reassigning the params makes the view apply the new width.
                this@navView.layoutParams = this
            }
        }
    }

    override fun getSetContentLayoutResId(): Int = R.layout.activity_main_with_burger_menu

    private fun initNavController() {
        // findNavController throws if the layout has no nav host with this id.
        navController = findNavController(R.id.main_with_burger_menu_nav_host_fragment)
    }

    /**
     *
     * Navigation listeners
     *
     */

    private fun registerDestinationChangedListener() {
        navController?.addOnDestinationChangedListener(destinationChangedListener)
    }

    private val destinationChangedListener: NavController.OnDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id.oneOf(
                    R.id.liveMatchesFragment,
                    R.id.lineMatchesFragment, R.id.lineSportsFragment,
                    R.id.matchFragment
                )
            ) {
                basketComponent.unlock(true)
            } else {
                basketComponent.lock(true)
            }

            // A destination with a nav entry applies that entry's own state; any other destination
            // checks the nav_fake item so that no real item shows as selected, and clears the
            // header selection.
            navigationComponent.findNavEntryByFragmentId(destination.id)?.applyNavComponents(this) ?: kotlin.run {
                navigationView?.setCheckedItem(R.id.nav_fake)
                headerComponent.notingSelected()
            }
        }

    private fun registerNavigationListener() {
        navigationView?.setNavigationItemSelectedListener(navigationListener)
    }

    private val navigationListener = NavigationView.OnNavigationItemSelectedListener {
        // An id with no nav entry is ignored and the drawer stays open.
        navigationComponent.findNavEntryByNavId(it.itemId)?.run {
            navigationComponent.pendingNavEntry(this, null)
            // Closing fires onDrawerClosed, which runs the pending entry.
            closeDrawer()
        }

        // false: the item is not shown as selected here
        return@OnNavigationItemSelectedListener false
    }

    private fun registerDrawerListener() {
        drawerLayout?.addDrawerListener(drawerListener)
    }

    private val drawerListener = object : DrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            // Runs on every close, whether it comes from a tap, the back button or a swipe.
            navigationComponent.executeCurrentNavEntry(createNavEnvironment())
        }
    }

    /**
     *
     * Misc.
     *
     */

    override fun onBackPressed() {
        // While the drawer is open, back only closes it and the press goes no further.
        if (isDrawerOpen()) {
            closeDrawer()
            return
        }

        super.onBackPressed()
    }

    /**
     * requireNotNull throws if this is called before initNavController sets navController.
     */
    private fun createNavEnvironment(): BaseNavigationComponent.Environment =
        BaseNavigationComponent.Environment(this, requireNotNull(navController), olimpAppEnvironment)

    /**
     *
     * Implementation of BurgerMenuActivity interface.
     *
     */
    override fun allowAdditionalProtection(): Boolean = true

    /**
     * Looked up through findViewById on every access.
     */
    override val drawerLayout: DrawerLayout? get() = findViewById(R.id.main_with_burger_menu_drawer_layout)

    override val navigationView: NavigationView? get() = findViewById(R.id.main_with_burger_menu_navigation_view)

    override val menuHeaderViewComponent: BurgerMenuHeaderComponent get() = headerComponent

    override val selfActivity: Activity get() = this

    override fun refreshBalance() {
        viewModel.refreshBalance()
    }

    override fun pendingNavEntry(resId: Int) {
        // findNavEntryByNavId may return null, and that null is passed on as the pending entry.
        navigationComponent.run { pendingNavEntry(findNavEntryByNavId(resId), null) }

        // With the drawer open, the entry runs later from drawerListener; otherwise it runs now.
        if (isDrawerOpen()) {
            closeDrawer()
        } else {
            navigationComponent.executeCurrentNavEntry(createNavEnvironment())
        }
    }

    override fun closeDrawer() {
        // Returns early without a navigation view and closes only an open drawer, so
        // onDrawerClosed is not reached from here when the drawer is already shut.
        if (drawerLayout?.isDrawerOpen(navigationView ?: return) == true) {
            drawerLayout?.closeDrawer(navigationView!!)
        }
    }

    override fun isDrawerOpen(): Boolean {
        // False when either the drawer layout or the navigation view is missing.
        return drawerLayout?.isDrawerOpen(navigationView ?: return false) == true
    }

    override fun openDrawer() {
        drawerLayout?.openDrawer(navigationView ?: return)
    }

    override fun navigateToRootScreen() {
        // The root screen is the nav_live entry, so it follows the same deferred-or-immediate
        // path.
        pendingNavEntry(R.id.nav_live)
    }
}
