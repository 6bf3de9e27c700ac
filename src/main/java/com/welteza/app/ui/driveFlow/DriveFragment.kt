/*
 * Hosts a drive screen made of a toolbar, a header child fragment, a tab layout backed by a view
 * pager, and an activate button. The view model's uiState drives the button and the ticket badge,
 * and its headerState drives applyState. applyState swaps the header fragment into the
 * drive_toolbar container and then resizes the pager, tabs, app bar and toolbar for the current
 * header tab. When onSelected gets a non-null provider, the screen enters a custom mode: system
 * bars turn black and the tabs and pager collapse. Selector results pass a chosen DriveDrawing on
 * to the view model's repository.
 */
package com.welteza.app.ui.driveFlow

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import app.common.util.animateLayout
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import binding.MainScreenBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.DrawingSelectorBundle
import com.welteza.app.model.DriveHeaderTab
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.getLanguageText
import com.welteza.app.uiCore.widget.TabWithBadge
import app.drive.DriveDrawing
import app.ui.driveFlow.DriveFlowPagerAdapter
import app.ui.driveFlow.DriveFragmentLaunchClick
import app.ui.driveFlow.DriveFragmentRetryClick
import app.ui.driveFlow.DriveFragmentTabListener
import app.ui.driveFlow.DriveFragmentWinnersClick
import app.ui.driveFlow.DriveHeaderViewState
import app.ui.driveFlow.DriveNavArgs
import app.ui.driveFlow.DriveViewModel
import app.toolbar.BaseToolbar
import app.toolbar.DriveToolbar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.selector.SelectorBundle
import app.ui.selector.SelectorResultListener
import tabs.DriveTabConfigurationStrategy
import app.timeline2.SelectionListener
import app.timeline2.VisibilityFormatProvider
import app.common.util.ActivityFragmentManagerHelper
import com.welteza.app.util.bindText
import app.common.util.getScreenSize
import app.common.util.setHeight
import app.common.util.setLayoutHeight
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setViewEnabled
import app.common.util.setVisible
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * Implements SelectorResultListener through onResult and SelectionListener through onSelected, so
 * it receives drawing picks and header mode changes.
 */
class DriveFragment : BaseDrawerFragment<MainScreenBinding>(), SelectorResultListener, SelectionListener {

    /**
     * Parsed from screenArguments only on first access, which happens in getNavBundle and in
     * createPresenter.
     */
    private val navArgs: DriveNavArgs by lazy { DriveNavArgs.fromBundle(screenArguments) }
    override fun getNavBundle(): MainNavCmdBundle = navArgs.mainNavCmdBundle
    /**
     * A single behavior instance is kept so applyState can detach it on the video tab and reattach
     * the same object on the other tabs.
     */
    private val scrollingBehavior = AppBarLayout.ScrollingViewBehavior()
    /**
     * LazyThreadSafetyMode.NONE does no synchronization, so the first access must not race between
     * threads.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<DriveViewModel>() }
    /**
     * Filled on the first applyState in normal mode and reused afterwards; onDestroyView does not
     * clear it.
     */
    private var cachedSizes: Sizes? = null
    private var winnersTab: TabWithBadge? = null
    private var myTicketsTab: TabWithBadge? = null
    private var toolbarController: DriveToolbar? = null
    /**
     * Non-null means custom mode. It hides the coupon and makes applyState collapse the pager and
     * tabs.
     */
    private var headerState: VisibilityFormatProvider? = null
    /**
     * Kept across view recreation, so the jump to page 1 happens at most once per fragment
     * instance.
     */
    private var isInitialTabPending = true

    /**
     * A localized template whose "[NUMBER]" placeholder applyState fills with the drawing number.
     */
    private val counterTitle by lazy { getLocalizedString(R.string.drive_n_drawing) }

    override fun shouldShowCoupon(): Boolean = if (headerState != null) false else super.shouldShowCoupon()

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Both tab and toolbar references must exist. Before onBindingCreated sets them, or after
        // onDestroyView clears them, an emission is ignored.
        viewModel.uiState?.observe(viewLifecycleOwner) { uiModel ->
            uiModel ?: return@observe
            withBinding {
                val myTicketsTab = myTicketsTab ?: return@withBinding
                val toolbarController = toolbarController ?: return@withBinding
                with(uiModel) {
                    activateButton.bindModel(button, animate = true)
                    activateButton.setVisible(activateButtonVisible)
                    myTicketsTab.badgeNumber = ticketCount
                    myTicketsTab.setVisibleBadge(isBadgeVisible)
                    toolbarController.rulesButton.setVisible(canShowTerms)
                }
            }
        }

        viewModel.headerState.observe(viewLifecycleOwner) { uiModel ->
            uiModel ?: return@observe
            applyState(uiModel)
        }
    }

    override fun onBindingCreated(viewBinding: MainScreenBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(viewBinding, savedInstanceState)

        with(viewBinding) {
            // buttons
            activateButton.setOnClickAction(DriveFragmentLaunchClick(this@DriveFragment))
            // Focus is given to the toolbar container when the view is bound.
            toolbarContainer.requestFocus()
            toolbarController?.clickView.setOnClickAction(DriveFragmentWinnersClick(this@DriveFragment))
            toolbarController?.rulesButton.setOnClickAction(DriveFragmentRetryClick(this@DriveFragment))
            // The title comes from the current infoFlow value, in the resource manager's language.
            toolbarController?.titleTextView.bindText(
                stakeTracker.infoFlow.value
                    .driveSettings.nameLangMap
                    .getLanguageText(resourceManager.language)
            )

            // view pager
            val adapter = DriveFlowPagerAdapter(this@DriveFragment)
            with(viewPager) {
                this.adapter = adapter
                offscreenPageLimit = 1
                setNoOverScroll()
            }

            // tabs
            val tabLayout = tabLayout
            // attach() builds the tabs from the adapter. It must run before getTabAt, or the tabs
            // would be missing and the badges never installed.
            val mediator = TabLayoutMediator(tabLayout, viewPager, DriveTabConfigurationStrategy(this@DriveFragment))
            mediator.attach()
            tabLayout.addOnTabSelectedListener(DriveFragmentTabListener(this@DriveFragment))

            context?.let { ctx ->
                winnersTab = TabWithBadge(ctx)
                myTicketsTab = TabWithBadge(ctx)

                // Caps the badge at 9999 on small screens and at 99999 on other screens.
                val maxNumber = ctx.resources.getBoolean(R.bool.isSmallScreen).let {
                    when (it) {
                        true -> 9999
                        false -> 99999
                    }
                }
                winnersTab?.maxValue = maxNumber
                myTicketsTab?.maxValue = maxNumber
                winnersTab?.setTitleRes(R.string.drive_tab_winners_table)
                myTicketsTab?.setTitleRes(R.string.drive_tab_my_tickets)

                // The winners tab goes at index 0 and the my-tickets tab at index 1. The uiState
                // observer sets badges on the my-tickets tab.
                tabLayout.getTabAt(0)?.let {
                    it.customView = winnersTab
                }
                tabLayout.getTabAt(1)?.let {
                    it.customView = myTicketsTab
                }
            }

            // Selects page 1 without animation, but only on a fresh start. A restored state keeps
            // the page the pager saved.
            if (savedInstanceState == null && isInitialTabPending) {
                isInitialTabPending = false
                viewPager.setCurrentItem(1, false)
            }
        }
    }

    override fun createPresenter(activity: FragmentActivity, viewBinding: MainScreenBinding): BaseToolbar {
        // Keeps the controller so the observers, click setup and applyState can reach its views.
        return DriveToolbar(activity, viewBinding.toolbarContainer, getNavBundle()).also { controller ->
            toolbarController = controller
        }
    }

    override fun getViewBackgrounds(colorConfig: ColorConfig, viewBinding: MainScreenBinding) =
        createViewBackgrounds(arrayOf<View>(viewBinding.toolbarContainer), colorConfig)

    override fun createRootController(): BaseViewModel = viewModel

    override fun getScreen(): Screen? = null

    /**
     * Ignores other selector bundles and any result that is not a DriveDrawing.
     */
    override fun onResult(result: Any?, selectorBundle: SelectorBundle) {
        if (selectorBundle !is DrawingSelectorBundle) return
        val drawing = result as? DriveDrawing ?: return
        viewModel.driveRepository.selectItem(drawing)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): MainScreenBinding {
        return MainScreenBinding.inflate(inflater, parent, false)
    }

    /**
     * Returns early when the provider is unchanged, so the window is not restyled on every repeat
     * call. After switching modes it reapplies the last header state so the layout matches the new
     * mode.
     */
    override fun onSelected(provider: VisibilityFormatProvider?) {
        if (provider == headerState) return
        headerState = provider
        (provider != null).let { isCustomMode ->
            if (isCustomMode) {
                ActivityFragmentManagerHelper.setStatusBarLight(activity, true)
                ActivityFragmentManagerHelper.setStatusBarTransparent(activity)
                activity?.window?.statusBarColor = Color.BLACK
                activity?.window?.navigationBarColor = Color.BLACK
            } else {
                ActivityFragmentManagerHelper.setStatusBarLight(activity, false)
                ActivityFragmentManagerHelper.setStatusBarOpaque(activity)
                defaultColorConfig.let { colors ->
                    activity?.window?.statusBarColor = colors.primaryDarkColor
                    activity?.window?.navigationBarColor = colors.primaryDarkColor
                }
            }
            viewModel.headerState.value?.let(::applyState)
        }
    }

    /**
     * The checks before the transaction avoid commitNow on a destroyed manager or one whose state
     * is saved, where it would throw. Looking up by tag means the same page item is not recreated
     * on each emission, while a new tag replaces the old fragment.
     */
    fun applyState(state: DriveHeaderViewState) {
        val pageItem = state.pageItem
        val tag = pageItem.tag
        // replace if not exists
        if (
            !childFragmentManager.isDestroyed
            && !childFragmentManager.isStateSaved
            && childFragmentManager.findFragmentByTag(tag) == null
        ) {
            childFragmentManager.beginTransaction()
                .replace(R.id.drive_toolbar, pageItem.createFragment(), tag)
                .commitNow()
        }

        // update views
        withBinding {
            // withBinding is inline, so this return leaves applyState itself and also skips
            // updateCouponButton.
            val toolbarController = toolbarController ?: return
            toolbarController.clickView.setViewEnabled(state.isDrawingSelectionClickable)
            toolbarController.subtitleTextView.apply {
                // For example, a drawingNumber of 42 replaces each case-sensitive "[NUMBER]" with
                // "42".
                bindText(
                    counterTitle.replace(
                        oldValue = "[NUMBER]",
                        newValue = state.drawingNumber.toString(),
                        ignoreCase = false
                    )
                )
                setVisible(state.isSubtitleVisible)
            }
            toolbarController.chevronImageView.setVisible(state.isSubtitleVisible)

            // A null headerState means normal mode, where the layout follows the header tab.
            when (headerState) {
                null -> {
                    val isVideoTab = state.headerTab == DriveHeaderTab.VIDEO
                    val layoutParams = viewPager.layoutParams as? CoordinatorLayout.LayoutParams
                    if (layoutParams != null) {
                        val toolbarLayoutParams = toolbar.layoutParams as? AppBarLayout.LayoutParams
                        if (toolbarLayoutParams != null) {
                            // On the video tab the scrolling behavior and scroll flags are removed
                            // so the toolbar cannot scroll away. Other tabs scroll and snap.
                            // Reassigning the params applies the change.
                            if (isVideoTab) {
                                layoutParams.behavior = null
                                toolbarLayoutParams.scrollFlags = 0
                                viewPager.layoutParams = layoutParams
                                toolbar.layoutParams = toolbarLayoutParams
                            } else {
                                layoutParams.behavior = scrollingBehavior
                                toolbarLayoutParams.scrollFlags =
                                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                                viewPager.layoutParams = layoutParams
                                toolbar.layoutParams = toolbarLayoutParams
                            }
                        }
                    }
                    // For a 1080 px wide screen, cardHeight is 9/16 × 1080 = 607.5, which rounds
                    // to 608, and timerHeight is 5/9 × 1080 = 600. The card height is used for
                    // video, and the timer height for both timer and loading. With no context,
                    // applyState returns.
                    val measures = cachedSizes ?: run {
                        context?.let { ctx ->
                            val screenSize = ctx.getScreenSize()
                            val cardWidth = screenSize.x.toDouble()
                            val cardHeight = (9 / 16.0 * cardWidth).roundToInt()
                            val timerHeight = (5 / 9.0 * cardWidth).roundToInt()
                            val tabLayoutHeight = ctx.resources.getDimensionPixelSize(R.dimen.drive_tab_height)
                            val toolbarHeight = ctx.resources.getDimensionPixelSize(R.dimen.toolbarSize)
                            Sizes(toolbarHeight, cardHeight, timerHeight, tabLayoutHeight, timerHeight)
                                .also { measures -> cachedSizes = measures }
                        }
                    } ?: return
                    val tabHeight = when (state.headerTab) {
                        DriveHeaderTab.TIMER -> measures.timerTabHeight
                        DriveHeaderTab.VIDEO -> measures.videoTabHeight
                        DriveHeaderTab.LOADING -> measures.loadingTabHeight
                    }
                    val tabLayoutHeight = measures.tabLayoutHeight
                    // The pager gets tabHeight plus tabLayoutHeight only on the video tab, for
                    // example 608 plus the tab height, and 0 otherwise. changes counts the setters
                    // that returned true.
                    var changes = if (viewPager.setHeight(if (isVideoTab) tabHeight + tabLayoutHeight else 0)) 1 else 0
                    if (viewPager.setVisible(true)) changes++
                    if (setLayoutHeight(tabLayoutHeight, tabLayout)) changes++
                    if (setLayoutHeight(-2, appBar)) changes++
                    if (setLayoutHeight(tabHeight, toolbar)) changes++
                    if (coordinator.setHeight(measures.toolbarSize)) changes++
                    // animate only when something changed and more than 500 ms have passed
                    if (getElapsedTimeMillis() > 500 && changes > 0) {
                        contentLayout.animateLayout()
                    }
                }
                else -> {
                    // In custom mode the pager, tabs and coordinator shrink to 0, while the app
                    // bar and toolbar take MATCH_PARENT (-1). No changes are counted and nothing
                    // is animated.
                    viewPager.setHeight(0)
                    viewPager.setVisible(false)
                    setLayoutHeight(0, tabLayout)
                    setLayoutHeight(-1, appBar)
                    setLayoutHeight(-1, toolbar)
                    coordinator.setHeight(0)
                }
            }
        }
        // Refreshes the coupon button, whose visibility depends on headerState through
        // shouldShowCoupon.
        updateCouponButton()
    }

    /**
     * Clearing the view-bound references makes the uiState observer and applyState stop early.
     * headerState and cachedSizes are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        winnersTab = null
        myTicketsTab = null
        toolbarController = null
    }

    /**
     * Pixel sizes computed once per fragment from the screen width and dimension resources.
     * loadingTabHeight gets the same value as timerTabHeight.
     */
    data class Sizes(
        val toolbarSize: Int,
        val videoTabHeight: Int,
        val timerTabHeight: Int,
        val tabLayoutHeight: Int,
        val loadingTabHeight: Int,
    ) : Serializable
}
