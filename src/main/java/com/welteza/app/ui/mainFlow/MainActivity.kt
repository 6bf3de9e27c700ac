/*
 * Hosts the main flow. inflateBinding either builds a screen host through createScreen and keeps
 * it as uiDelegate, or inflates a subclass's own layout and leaves uiDelegate null. setupViews
 * then wires the fab, coupon sheet and not-logged-in button controllers around that screen.
 * observeViewModels sends user state, unread flags, favourite actions and the login flag to those
 * controllers and to open hooks. A back press goes to the screen first, then to the coupon sheet,
 * then to the default handling. onDestroy drops the delegate and the three controllers, and every
 * use of them goes through null-safe calls.
 */
package com.welteza.app.ui.mainFlow

import app.actions.MatchesFlowProvider
import app.actions.NavCmdRouter
import app.actions.SharedFloatHolder
import app.analytics.events.FontScaleSetEvent
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import app.ui.base3.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.Global
import com.welteza.app.ui.mainFlow.launch.createMainActivityStarter
import com.welteza.app.model.HideOrdinarResult
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UpdateStrategy
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.User
import com.welteza.app.model.UserState
import com.welteza.app.deepLink.DeepLinkAnalyzer
import com.welteza.app.deepLink.impl.MainDeepLinkResolver
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.util.getDeepLinkFromIntent
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.util.WANNA_UPDATE_DIALOG_ID
import app.coupon3.CouponSheetController
import app.coupon3.CouponViewModel
import fab.FabController
import fab.FabViewModel
import app.ui.lansaVo.FastBetController
import lansavo.FastBetViewModel
import app.callbacks3.UserEventListener
import app.mainflow.ActivityInitAction
import app.mainflow.DestinationChangeListener
import app.mainflow.FavouriteMatchesNavAction
import app.mainflow.FavouriteMatchesNavClick
import app.mainflow.FavouriteSubscribeClick
import app.mainflow.FavouriteSubscribeOnly
import app.mainflow.MainScreenHost
import app.mainflow.MainWithBurgerMenuViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import app.ui.player.AnchoredPopup
import app.mainFlow.BurgerMenuScreen
import app.mainFlow.MainBottomMenuScreen
import app.ui.callbacks2.UpdateListener
import app.userheader.BottomMenuView
import app.userheader.NotAuthButtonsController
import app.common.util.resolveThemeAttrValue
import app.common.util.setOnClickAction
import java.math.BigDecimal
import java.math.RoundingMode

open class MainActivity : BaseActivity(), BottomMenuView.BottomMenuViewListener, UpdateListener {

    /**
     * Set only in inflateBinding when no own content layout is given. It stays null for such hosts
     * and after onDestroy, so navigation, popups and back handling then fall through.
     */
    var uiDelegate: MainScreenHost<*>? = null
        private set
    /**
     * The three controllers below are created in setupViews only when a screen delegate exists,
     * and they are cleared in onDestroy.
     */
    var overlayController: FabController? = null
        private set
    var backPressHandler: CouponSheetController? = null
        private set
    /**
     * Its expanded state follows the login flag from primaryViewModel.userState.
     */
    var bottomBarController: NotAuthButtonsController? = null
        private set

    internal val analyticsTracker: NavCmdRouter by inject()
    val appReport: UserEventListener by inject()

    private val menuViewModel: FabViewModel by viewModel()
    val mainViewModel: MainWithBurgerMenuViewModel by viewModel()
    private val navigationViewModel: CouponViewModel by viewModel()
    private val matchesViewModel: FastBetViewModel by viewModel()

    /**
     * Passed to the coupon sheet controller as true only on the first setupViews with a screen in
     * this activity instance, and set to false right after.
     */
    private var firstBind = true

    private val primaryViewModel get() = mainViewModel

    // Own JVM name: the private primaryViewModel getter already takes getPrimaryViewModel.
    @JvmName("primaryViewModelForCommands")
    fun getPrimaryViewModel(): MainWithBurgerMenuViewModel = primaryViewModel

    /**
     * Forwards to the screen, and does nothing when there is no delegate.
     */
    final override fun openNavCmd(tag: String?, navCmd: NavCmd) {
        uiDelegate?.openNavCmd(tag, navCmd)
    }

    final override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // A host with its own content layout sets itself up in prepareActivity instead of a screen.
        val layoutResId = getSetContentLayoutResId()
        // Own-layout path: the root is inflated without a parent and wrapped in a lambda
        // ViewBinding. uiDelegate stays null, which later sends setupViews to prepareActivity.
        if (layoutResId != 0) {
            val root = inflater.inflate(layoutResId, null)
            return ViewBinding { root }
        }
        val screen = createScreen(inflater)
        uiDelegate = screen
        return screen.binding
    }

    /**
     * Comes from the screen, so it is null for own-layout hosts. onCreate uses that null to decide
     * between applying the window style and adding a destination listener.
     */
    final override fun createNavController(): NavController? {
        return uiDelegate?.navController
    }

    final override fun createModules(): List<BaseViewModel> {
        return listOf(navigationViewModel, matchesViewModel, primaryViewModel, menuViewModel)
    }

    final override fun getThemeResId(isDarkTheme: Boolean): Int {
        return if (isDarkTheme) R.style.AppTheme_Dark else R.style.AppTheme_Light
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // A null emission is ignored, so neither hook runs.
        olimpAppEnvironment.userStateLiveData().observe(this) { userState ->
            when (userState) {
                is UserState.Logged -> userLogged(userState.user)
                is UserState.NotLogged -> userNotLogged()
                null -> Unit
            }
        }
        // In the base class hostViewModel is null, so nothing is observed.
        hostViewModel?.hasUnreadMessagesEvent?.observe(this) { hasUnread ->
            if (hasUnread != null) handleUnreadMessages(hasUnread)
        }

        analyticsTracker.attach(this)

        primaryViewModel.idsState.observe(this) { }

        // Each non-null favourite action shows a popup. The action kind and match type pick both
        // the tap callback and the layout. For example, Add with LITE gives
        // FavouriteSubscribeClick and the added_type_lite layout. Every Delete uses
        // FavouriteMatchesNavAction, with a layout for each type.
        session.favouriteActions?.observe(this) { action ->
            if (action != null) {
                // Runs before the new popup is built, and the new popup is stored in
                // loadingDialogHolder at the end.
                clearLoadingDialogHolder()
                val (callback, layoutId) = when (action) {
                    is FavouriteMatchesAction.Add -> when (action.type) {
                        FavouriteMatchType.FAVOURITE -> FavouriteMatchesNavClick(
                            this,
                            action
                        ) to R.layout.popup_message_favourites_action_added_type_favourite
                        FavouriteMatchType.LITE -> FavouriteSubscribeClick(
                            this,
                            action
                        ) to R.layout.popup_message_favourites_action_added_type_lite
                        FavouriteMatchType.FULL -> FavouriteSubscribeOnly(
                            this,
                            action
                        ) to R.layout.popup_message_favourites_action_added_type_full
                    }
                    is FavouriteMatchesAction.Delete -> when (action.type) {
                        FavouriteMatchType.FAVOURITE -> FavouriteMatchesNavAction(
                            this,
                            action
                        ) to R.layout.popup_message_favourites_action_deleted_type_favourite
                        FavouriteMatchType.LITE -> FavouriteMatchesNavAction(
                            this,
                            action
                        ) to R.layout.popup_message_favourites_action_deleted_type_lite
                        FavouriteMatchType.FULL -> FavouriteMatchesNavAction(
                            this,
                            action
                        ) to R.layout.popup_message_favourites_action_deleted_type_full
                    }
                }

                // Each of these layouts must contain a close_button view, because the lookup
                // result is used without a null check.
                val view = LayoutInflater.from(this).inflate(layoutId, null)

                // A tap dismisses the popup and runs the chosen callback. Dismissal runs
                // ActivityInitAction.
                val popup = AnchoredPopup(AnchoredPopup.Builder(view).apply {
                    dismissOnTap = true
                    onDismiss = ActivityInitAction(this@MainActivity)
                    onTap = callback
                })

                view.findViewById<View>(R.id.close_button).setOnClickAction {
                    popup.dismiss()
                }

                // Anchored to the screen's root view. For own-layout hosts, uiDelegate is null and
                // null is passed.
                popup.show(uiDelegate?.binding?.root)

                loadingDialogHolder = popup
            }
        }

        // updateVisibility runs only when the flag differs from isExpanded, so repeated equal
        // values cost nothing. Nothing happens before setupViews creates the controller or after
        // onDestroy.
        primaryViewModel.userState?.observe(this) { isLoggedIn ->
            if (isLoggedIn != null)
                bottomBarController?.apply {
                    if (isLoggedIn != isExpanded) {
                        isExpanded = isLoggedIn
                        updateVisibility()
                    }
                }
        }
    }

    final override fun setupViews(binding: ViewBinding, savedInstanceState: Bundle?) {
        // Built on every setupViews and not kept in a field.
        FastBetController(logger, this, matchesViewModel)

        uiDelegate?.let { screen ->
            overlayController = FabController(screen.fabView, this, menuViewModel)
            // Each new sheet state is pushed into the fab model's expandedState. The callback
            // reads overlayController when it fires, so it must be created first, as it is here.
            backPressHandler = CouponSheetController(this,
                firstBind, screen.lockView, appReport, screen.ordinarView,
                screen.couponButton, navigationViewModel) { newState ->
                overlayController?.viewModel?.expandedState?.value = newState
            }
            // Starts from userSession.isLoggedIn(). The progress flag is pushed into the fab
            // model's overlayState.
            bottomBarController = NotAuthButtonsController(
                appReport, screen.menuViews,
            userSession.isLoggedIn(), this, screen.notAuthButtons
            ) { isInProgress ->
                overlayController?.viewModel?.overlayState?.value = isInProgress
            }

            // prepareActivity runs only when there is no screen delegate.
            firstBind = false
        } ?: prepareActivity(savedInstanceState)
    }

    final override fun navigate(tag: Int, data: Map<String, Any?>) {
        // Any tag other than the four listed is ignored.
        when (tag) {
            2331 -> ProfileNavCmd(fromBackStack = true).execute(this)
            4556 -> LiveMatchesNavCmd(fromBackStack = true).execute(this)
            7233 -> LoginNavCmd().execute(this)
            // The update command is built from the remote version settings.
            WANNA_UPDATE_DIALOG_ID -> remoteSettingsGetter.versionSettings.createUpdateNavCmd().execute(this)
        }
    }

    /**
     * Hosts with their own content layout (the burger and bottom menu activities) return it here
     * and build their views, nav controller and menus in prepareActivity; 0 keeps the screen that
     * createScreen builds.
     */
    override fun getSetContentLayoutResId(): Int = 0

    /**
     * Does nothing here. Own-layout hosts override it.
     */
    override fun prepareActivity(savedInstanceState: Bundle?) {}

    /**
     * The host's own model; its unread chat flag reaches handleUnreadMessages.
     */
    open val hostViewModel: MainViewModel? get() = null

    /**
     * Empty when hostViewModel is null.
     */
    final override fun getViewModels(): List<com.welteza.app.uiCore.BaseViewModel> = listOfNotNull(hostViewModel)

    /**
     * userLogged, userNotLogged and handleUnreadMessages are called from the observers above. The
     * base versions do nothing.
     */
    open fun userLogged(user: User) {}

    open fun userNotLogged() {}

    open fun handleUnreadMessages(hasUnread: Boolean) {}

    open fun allowAdditionalProtection(): Boolean = false

    open fun navigateToRootScreen() {}

    /**
     * Opens the screen the intent's deep link names, or asks for a login first when it needs one.
     * The link is consumed, so the splash screen under it does not open it again.
     */
    fun handleDeepLinkIntent(intent: Intent?) {
        // A new resolver is built on each call.
        MainDeepLinkResolver(this, deepLinkAnalyzer, olimpAppEnvironment)
            .resolveDeepLink(getDeepLinkFromIntent(intent))
    }

    open fun createScreen(inflater: LayoutInflater): MainScreenHost<*> {
        // The when is exhaustive over the navigation styles, so a new style needs its own branch
        // here.
        return when (Global.uiNavigationStyle) {
            UINavigationStyle.BURGER_MENU -> BurgerMenuScreen(inflater, this, mainViewModel)
            UINavigationStyle.BOTTOM_MENU -> MainBottomMenuScreen(inflater, this, mainViewModel)
        }
    }

    /**
     * Called from onCreate only when there is no nav controller. It clears the no-limits layout
     * flag, sets the background from the theme's colorBackground, and on API 27 and up resets
     * systemUiVisibility to 0.
     */
    fun applyWindowStyle() {
        val window = window ?: return

        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.setBackgroundDrawable(
            ColorDrawable(R.attr.colorBackground.resolveThemeAttrValue(this))
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            window.decorView.systemUiVisibility = 0
        }
    }

    final override fun onUpdateStrategyChanged(updateStrategy: UpdateStrategy) {
        // Update strategy changes are shown through the burger menu content.
        primaryViewModel.burgerMenuContent.openUpdate(updateStrategy)
    }

    final override fun openMainActivity() {
        // Both main activities lay out their own screens and hold no delegate: the starter then
        // opens the main activity of the stored navigation style.
        uiDelegate?.openMainActivity() ?: createMainActivityStarter(this, null).start()
    }

    final override fun onUpdateDismissed() {
        primaryViewModel.onUpdateDismissed()
    }

    override fun onBackPressed() {
        // Order: the screen first, then the coupon sheet, then super. Only a press nobody consumed
        // reaches the default handling.
        if (uiDelegate?.onBackPressHandled() == true) {
            //ничего не делаем, если экран уже обработал бек пресс
            return
        }
        backPressHandler?.apply {
            // While the lock view is visible, the press is swallowed entirely.
            if (lockView?.isGone == false) {
                return
            }
            // When the sheet is not hidden, the single bet is hidden together with its data. The
            // press is consumed only if the UI was hidden. Any other result falls through to
            // super.
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                val handled = hideOrdinar(HideOrdinarStrategy.UI_AND_DATA_AND_DELETE)
                when (handled) {
                    HideOrdinarResult.UI_AND_DATA_HIDDEN, HideOrdinarResult.UI_HIDDEN -> return
                    else -> {}
                }
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Own-layout hosts have no nav controller here and get the window style. Screen hosts get
        // a destination listener instead.
        if (navController == null) {
            applyWindowStyle()
        } else {
            navController?.addOnDestinationChangedListener(DestinationChangeListener(this))
        }

        // Reported only when the scale differs from the shared value, so the event is sent once
        // per change across activities. For example, 1.15f becomes the double 1.1499999761…, which
        // HALF_UP rounds to one decimal as 1.1.
        resources?.configuration?.fontScale?.let { fontScale ->
            if (fontScale != SharedFloatHolder.value) {
                SharedFloatHolder.value = fontScale
                KoinHelper.appReport.onEvent(FontScaleSetEvent(BigDecimal(fontScale.toDouble()).setScale(
                    1,
                    RoundingMode.HALF_UP
                )))
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Drops references to views and controllers tied to this instance, which the null-safe
        // calls above rely on.
        uiDelegate = null
        overlayController = null
        backPressHandler = null
        bottomBarController = null
    }

    final override fun onResume() {
        super.onResume()

        // Passes a fixed string to the router on every resume.
        analyticsTracker.handleDeepLink("onResume() called")
    }

    override fun refreshBalance() {
        // Delegates to the main model's user repository.
        mainViewModel.userRepository.refreshBalance()
    }
}
