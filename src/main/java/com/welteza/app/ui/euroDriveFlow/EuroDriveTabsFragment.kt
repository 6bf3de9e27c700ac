/*
 * Shows a screen with a header page on top and two tabs in a ViewPager below it, all driven by the
 * view model's view state. onBindingCreated wires the toolbar buttons, works out the header height
 * once layout is done, and builds the tabs with badge views. Each emitted view state goes through
 * bindViewState, which puts the header fragment in place, switches between portrait and fullscreen
 * layout, and then updates the toolbar and the tab bar. The cached header height, the reused
 * scrolling behavior and the tab views are shared between these steps, and the tab views are
 * released in onDestroyView.
 */
package com.welteza.app.ui.euroDriveFlow

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.welteza.app.R
import com.welteza.app.databinding.FragmentEuroDriveTabsBinding
import com.welteza.app.model.EuroDriveHeaderTab
import com.welteza.app.model.EuroDriveTab
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forEuroDrive.AbstractToolbarEuroDrive
import com.welteza.app.ui.common.toolbars.forEuroDrive.ToolbarEuroDrive
import com.welteza.app.ui.common.toolbars.forEuroDrive.ToolbarEuroDriveWithBottomMenu
import com.welteza.app.ui.common.toolbars.forEuroDrive.ToolbarEuroDriveWithBurgerMenu
import com.welteza.app.ui.euroDriveFlow.dialogs.WeekSelectionDialog
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.ui.welnoRix.other.FullscreenListener
import com.welteza.app.uiCore.BaseToolbarFragmentNew
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.listCore.FlexiblePageItem
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.uiCore.widget.TabWithBadge
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getColorFromAttr
import com.welteza.app.util.getColorStateListFromAttr
import app.common.util.hideKeyboard
import com.welteza.app.util.hideNavigationBar
import com.welteza.app.util.hideStatusBar
import com.welteza.app.util.makeLandscapeOrientation
import com.welteza.app.util.makePortraitOrientation
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.setNavigationBarColor
import com.welteza.app.util.setStatusBarColor
import com.welteza.app.util.showNavigationBar
import com.welteza.app.util.showStatusBar
import com.welteza.app.util.widthAndHeight

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.math.roundToInt

class EuroDriveTabsFragment :
        BaseToolbarFragmentNew<FragmentEuroDriveTabsBinding>(),
        ErrorClick,
        FullscreenListener {

    companion object {
        // Height-to-width ratio of a 16:9 video
        private const val VIDEO_ASPECT_RATIO = 0.5625
    }

    /**
     * Header height in pixels, set to the root width times the aspect ratio; null or 0 means it is
     * not computed yet. For example, a width of 1080 gives 607.5, which rounds to 608.
     */
    private var height: Int? = null

    private val args by lazy { EuroDriveTabsFragmentArgs.fromBundle(getSafeArguments()) }
    private val viewModel: EuroDriveTabsViewModel by viewModel()

    private var tabWinners: TabWithBadge? = null
    private var tabMyTickets: TabWithBadge? = null

    /**
     * One behavior instance, attached to the pager or removed from it by pinContent.
     */
    private val behavior = AppBarLayout.ScrollingViewBehavior()

    /**
     * Lazy, so the theme is read on first use; falls back to black if the fragment has no context
     * then.
     */
    private val primaryDarkColor by lazy {
        context?.getColorFromAttr(R.attr.colorPrimaryDark) ?: Color.BLACK
    }

    override fun getBaseViewModelNew(): BaseViewModelNew = viewModel

    override fun onBindingCreated(binding: FragmentEuroDriveTabsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Moves focus to the toolbar container so that no other view holds it when the screen
        // opens.
        clearFocus()

        (toolbar as? AbstractToolbarEuroDrive)?.clickHelperView?.setDebounceOnClickListener {
            WeekSelectionDialog.show(childFragmentManager)
        }

        (toolbar as? AbstractToolbarEuroDrive)?.rulesButton?.setDebounceOnClickListener {
            viewModel.openRules()
        }

        // Posted so it runs after a layout pass, when the root width is usually known;
        // bindViewState also checks, in case a state arrives first.
        binding.euroDriveRoot.post {
            if (needInitSizes()) {
                initSizes()
            }
        }

        prepareTabs(binding)
    }

    private fun prepareTabs(binding: FragmentEuroDriveTabsBinding) {
        binding.euroDriveContentViewPager.adapter = EuroDriveTabsAdapter(this.childFragmentManager, context)

        // Links the tabs to the pager before the starting page is chosen; the custom tab views are
        // attached further down.
        binding.euroDriveTabLayout.setupWithViewPager(binding.euroDriveContentViewPager)
        // Opens on the tickets tab with no animation.
        binding.euroDriveContentViewPager.setCurrentItem(EuroDriveTab.MY_TICKETS.index, false)

        binding.euroDriveTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Unknown or null positions map to nothing and are ignored, so only real tabs
                // reach the view model.
                EuroDriveTab.getByIndex(tab?.position)?.let {
                    viewModel.setNewCurTab(it)
                    activity.hideKeyboard()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Without a context the tabs keep their default views and the badge fields stay null, so
        // later badge updates do nothing.
        context?.let { ctx ->
            val textColorStateList = ctx.getColorStateListFromAttr(R.attr.tabWithBadgeTextColorOnBackground)

            tabWinners = TabWithBadge(ctx)
            tabMyTickets = TabWithBadge(ctx)

            tabWinners?.bind(R.string.euro_drive_tab_winners_table, textColorStateList)
            tabMyTickets?.bind(R.string.euro_drive_tab_my_tickets, textColorStateList)

            // The custom views rely on tab order: position 0 is winners and position 1 is my
            // tickets.
            binding.euroDriveTabLayout.getTabAt(0)?.customView = tabWinners
            binding.euroDriveTabLayout.getTabAt(1)?.customView = tabMyTickets
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.ticketsCount?.observe(viewLifecycleOwner, Observer {
            // A null count leaves the badge as it is; a count of 0 hides it, and any positive
            // count shows that number.
            it?.let { count ->
                tabMyTickets?.badgeNumber = count
                tabMyTickets?.setVisibleBadge(count > 0)
            }
        })

        viewModel.viewState?.observe(viewLifecycleOwner, Observer { it?.let(::bindViewState) })
    }

    private fun bindViewState(viewState: EuroDriveTabsViewState) {
        // Has to run before bindHeader, which reads height when not in fullscreen.
        if (needInitSizes()) {
            initSizes()
        }

        // Header page first, then header size and system UI, toolbar text, and tab selection last.
        bindHeaderPage(viewState.pageItem)
        bindHeader(viewState)
        bindToolbar(viewState)
        bindTabBar(viewState)
    }

    private fun bindTabBar(viewState: EuroDriveTabsViewState) = binding?.run {
        euroDriveTabLayout.bindVisibility(viewState.isTabBarVisible)

        val currentItem = euroDriveContentViewPager.currentItem
        val desiredItem = viewState.curTab.index

        // The pager moves only when it differs from the state. A swipe already reported through
        // onTabSelected then causes no second animated scroll.
        if (desiredItem != currentItem) {
            euroDriveContentViewPager.setCurrentItem(desiredItem, true)
        }
    }

    private fun bindToolbar(viewState: EuroDriveTabsViewState) {
        // The cast throws unless the created toolbar is an AbstractToolbarEuroDrive.
        val toolbarEuroDrive = toolbar as AbstractToolbarEuroDrive

        toolbarEuroDrive.clickHelperView.bindClickable(viewState.isWeekSelectionClickable)
        // Builds text such as "12 " followed by the number_week string.
        toolbarEuroDrive.subtitle.bindText("${viewState.weekNumber} ${getStringSafety(R.string.number_week)}")
        toolbarEuroDrive.subtitle.bindVisibility(viewState.isSubtitleVisible)
        toolbarEuroDrive.icDropDown.bindVisibility(viewState.isSubtitleVisible)
    }

    private fun bindHeader(viewState: EuroDriveTabsViewState) = binding?.run {
        val isFullScreen = viewState.headerTab == EuroDriveHeaderTab.FULLSCREEN_VIDEO

        val appbarHeight: Int
        val headerHeight: Int?

        if (isFullScreen) {
            // Finds a child fragment that listens for fullscreen changes, normally the header
            // page, and tells it to go fullscreen.
            FullscreenListener.findInChildren(childFragmentManager)?.makeForceFullscreen()

            // In fullscreen the app bar and header fill the parent, and the screen turns landscape
            // with black, hidden system bars.
            appbarHeight = MATCH_PARENT
            headerHeight = MATCH_PARENT

            activity.makeLandscapeOrientation()
            activity.hideStatusBar()
            activity.hideNavigationBar()
            activity.setNavigationBarColor(Color.BLACK)
            activity.setStatusBarColor(Color.BLACK)
        } else {
            FullscreenListener.findInChildren(childFragmentManager)?.makeNotFullscreen()

            appbarHeight = WRAP_CONTENT
            // Outside fullscreen the header uses the 16:9 height computed from the width.
            headerHeight = height

            activity.makePortraitOrientation()
            activity.showStatusBar()
            activity.showNavigationBar()
            activity.setStatusBarColor(primaryDarkColor)
            activity.setNavigationBarColor(primaryDarkColor)
        }

        // Assigning the params back asks the view to lay itself out again with the new height.
        euroDriveAppbar.layoutParams = euroDriveAppbar.layoutParams?.apply { this.height = appbarHeight }
        // height was set by initSizes at the start of bindViewState whenever the binding exists,
        // so the assertion holds here.
        euroDriveHeader.layoutParams = euroDriveHeader.layoutParams?.apply { this.height = headerHeight!! }

        // Hides the activity's own controls in fullscreen and shows them again otherwise.
        visibleActivityComponents(visible = !isFullScreen)

        bindScrollable(viewState)

        euroDriveToolbarContainer.bindVisibility(!isFullScreen)
        euroDriveTabLayout.bindVisibility(!isFullScreen)
        euroDriveContentViewPager.bindVisibility(!isFullScreen)
    }

    private fun bindHeaderPage(pageItem: FlexiblePageItem) {
        val tag = pageItem.tag()

        // A fragment transaction cannot be committed after the state is saved or the manager is
        // destroyed, so the header stays as it is until the next state.
        if (childFragmentManager.isDestroyed || childFragmentManager.isStateSaved) {
            return
        }

        // A page whose tag is already present is kept, so repeated states do not recreate it; a
        // new tag replaces the fragment in the header container.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.euro_drive_header, pageItem.createFragment(), tag)
                    .commitNow()
        }
    }

    private fun visibleActivityComponents(visible: Boolean) {
        val activity = activity ?: return
        if (activity is BurgerMenuActivity) {
            val basketComponent = activity.basketComponent
            if (visible) {
                // Only burger menu activities have a basket component, and it is locked while
                // fullscreen.
                basketComponent?.unlock(true)
            } else {
                basketComponent?.lock(true)
            }
        }
    }

    /**
     * VIDEO keeps the header fixed with the pager laid out below it. FULLSCREEN_VIDEO keeps the
     * header fixed and removes the pager behavior. LOADING and TIMER let the header scroll away
     * and snap, and any other header leaves the params unchanged.
     */
    private fun bindScrollable(viewState: EuroDriveTabsViewState) = when (viewState.headerTab) {
        EuroDriveHeaderTab.VIDEO -> {
            pinHeader(true)
            pinContent(true)
        }
        EuroDriveHeaderTab.FULLSCREEN_VIDEO -> {
            pinHeader(true)
            pinContent(false)
        }
        EuroDriveHeaderTab.LOADING, EuroDriveHeaderTab.TIMER -> {
            pinHeader(false)
            pinContent(true)
        }
        else -> Unit
    }

    private fun pinContent(isPinned: Boolean) = binding?.run {
        val params = euroDriveContentViewPager.layoutParams as? CoordinatorLayout.LayoutParams
        if (params != null) {
            // ScrollingViewBehavior places the pager below the AppBarLayout and moves it as the
            // app bar scrolls; null takes that away.
            params.behavior = if (isPinned) behavior else null
            euroDriveContentViewPager.layoutParams = params
        }
    }

    private fun pinHeader(isPinned: Boolean) = binding?.run {
        val params = euroDriveHeader.layoutParams as? AppBarLayout.LayoutParams
        if (params != null) {
            params.scrollFlags = if (isPinned) {
                // No scroll flags, so the header stays in place when the content scrolls.
                0
            } else {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            }
            euroDriveHeader.layoutParams = params
        }
    }

    /**
     * 0 also counts as not computed, because an unmeasured root reports width 0.
     */
    private fun needInitSizes() = height == null || height == 0

    private fun initSizes() = binding?.run {
        // If the root is not measured yet, the device width from widthAndHeight is used.
        val width = if (root.width == 0) {
            requireContext().widthAndHeight.x
        } else {
            root.width
        }

        height = (width * VIDEO_ASPECT_RATIO).roundToInt()
    }

    /**
     * Flags come from the navigation arguments of this screen.
     */
    override fun flags(): Int = args.flags

    override fun errorClicked(errorView: ErrorView) {
        // Retrying after an error is left to the view model's reload.
        viewModel.reload()
    }

    override fun createToolbar(activity: Activity, binding: FragmentEuroDriveTabsBinding): BaseToolbar {
        // The toolbar type depends on the host: burger menu, bottom menu with this fragment's menu
        // entry, or a plain toolbar.
        return when (activity) {
            is BurgerMenuActivity -> {
                ToolbarEuroDriveWithBurgerMenu(
                        burgerMenuActivity = activity,
                        fragmentManager = childFragmentManager,
                        toolbarConfig = toolbarConfig(),
                        toolbarContainer = binding.euroDriveToolbarContainer
                )
            }
            is BottomMenuActivity -> {
                ToolbarEuroDriveWithBottomMenu(
                        bottomMenuActivity = activity,
                        fragmentManager = childFragmentManager,
                        toolbarConfig = toolbarConfig(),
                        bottomMenuEntry = bottomMenuEntry(),
                        toolbarContainer = binding.euroDriveToolbarContainer
                )
            }
            else -> {
                ToolbarEuroDrive(
                        toolbarContainer = binding.euroDriveToolbarContainer,
                        activity = activity,
                        toolbarConfig = toolbarConfig()
                )
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEuroDriveTabsBinding =
            FragmentEuroDriveTabsBinding.inflate(inflater, container, false)

    private fun clearFocus() = binding?.run {
        // Requests focus on the toolbar container; nothing happens if there is no binding.
        euroDriveToolbarContainer?.requestFocus()
    }

    /**
     * These listener calls only pass the request to the view model. This fragment changes its
     * layout only when a new view state reaches bindHeader.
     */
    override fun makeFullscreen() {
        viewModel.makeVideoFullscreen()
    }

    override fun makeForceFullscreen() {
        viewModel.makeVideoForceFullscreen()
    }

    override fun makeNotFullscreen() {
        viewModel.makeVideo()
    }

    /**
     * Drops the tab views, which belong to the destroyed view hierarchy, so the fragment does not
     * keep them until the next view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        tabMyTickets = null
        tabWinners = null
    }
}
