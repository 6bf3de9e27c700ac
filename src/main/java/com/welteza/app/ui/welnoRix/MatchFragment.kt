/*
 * Drives the match screen: a header area above a ViewPager2 of match pages, with four header
 * buttons (info, statistics, video, timeline) that ask MatchViewModel to switch the header. The
 * view model's LiveData comes back in observeViewModels. There, each view state swaps the header
 * child fragment, turns the header tab into a full set of heights and margins on the cached
 * ViewBundle, and rebinds the buttons. Pixel sizes come from dimension resources and the view
 * width; initSizes computes them and formViewBundle caches them with the views until onStop clears
 * the bundle. Video and fullscreen callbacks from child fragments pass through to the view model,
 * and fullscreen tabs also change the activity's orientation and system bars.
 */
package com.welteza.app.ui.welnoRix

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.R
import app.toolbar.MatchToolbar
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MatchHeaderTab
import com.welteza.app.model.MatchHeaderToolbar
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.MatchType
import com.welteza.app.model.getDescription
import com.welteza.app.model.forScreens.dialogsFlow.AddToFavouritesNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forMatch.AbstractToolbarMatch
import com.welteza.app.ui.common.toolbars.forMatch.ToolbarMatch
import com.welteza.app.ui.common.toolbars.forMatch.ToolbarMatchWithBottomMenu
import com.welteza.app.ui.common.toolbars.forMatch.ToolbarMatchWithBurgerMenu
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.welnoRix.other.FullscreenListener
import com.welteza.app.ui.welnoRix.other.MatchTabContentBridge
import com.welteza.app.ui.welnoRix.other.VideoEvents
import com.welteza.app.ui.welnoRix.pageItem.MatchTabPI
import com.welteza.app.ui.okkoAuthFlow.WebOkkoAuthActivity
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexiblePageItem
import com.welteza.app.uiCore.listCore.FlexiblePagerAdapter
import com.welteza.app.util.ToggleState
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindImageDrawable
import com.welteza.app.util.bindSelected
import com.welteza.app.util.bindText
import com.welteza.app.util.bindTintColor
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.clearOverScrollMode
import com.welteza.app.util.ensureExhaustive
import com.welteza.app.util.getColorFromAttr
import com.welteza.app.util.getWidthAndHeight
import com.welteza.app.util.hideNavigationBar
import com.welteza.app.util.hideStatusBar
import com.welteza.app.util.isInPortraitOrientation
import com.welteza.app.util.isVisible
import com.welteza.app.util.makeLandscapeOrientation
import com.welteza.app.util.makePortraitOrientation
import com.welteza.app.util.makeUnspecifiedOrientation
import com.welteza.app.util.selfAnimating
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.setNavigationBarColor
import com.welteza.app.util.setOnToggleListener
import com.welteza.app.util.setStatusBarColor
import com.welteza.app.util.showNavigationBar
import com.welteza.app.util.showStatusBar
import java.net.URLEncoder
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Serves as the toolbar fragment for the match screen and as the VideoEvents, FullscreenListener
 * and MatchTabContentBridge that child fragments call; each of those callbacks is forwarded to the
 * view model or to a navigation command.
 */
class MatchFragment : BaseToolbarFragmentOld(), VideoEvents, FullscreenListener, MatchTabContentBridge {

    /**
     * Holds the views and layout params that bindMatchHeaderTab resizes, plus the pixel sizes
     * taken from the size fields. Every header tab change then mutates the same params objects and
     * reassigns them, with no lookups. The bundle lives until onStop, so it always refers to the
     * current view hierarchy.
     */
    private class ViewBundle(
        val root: ConstraintLayout,
        val toolbarContainer: View,
        val toolbarContainerLP: ViewGroup.LayoutParams,
        val content: View,
        val contentLP: ViewGroup.MarginLayoutParams,
        val appBar: View,
        val appBarLP: ViewGroup.LayoutParams,
        val toolbar: View,
        val toolbarLP: ViewGroup.LayoutParams,
        val viewPager: View,
        val viewPagerLP: ViewGroup.MarginLayoutParams,
        val pageInfoHeight: Int,
        val pageVideoHeight: Int,
        val pageStatisticsHeight: Int,
        val pageTimelineHeight: Int,
        val pageTabsHeight: Int,
        val toolbarContainerHeight: Int,
    )

    /**
     * Parsed lazily on first access, so the fragment arguments must be set before anything reads
     * args, including the view model below.
     */
    private val args by lazy { MatchFragmentArgs.fromBundle(getSafeArguments()) }

    /**
     * The match id and meta from the arguments are the view model's constructor parameters.
     */
    internal val viewModel by viewModel<MatchViewModel> { parametersOf(args.matchId, args.matchMeta) }
    /**
     * A single behaviour instance, reattached to the view pager each time pinToolbar unpins the
     * toolbar.
     */
    private val behavior = AppBarLayout.ScrollingViewBehavior()
    /**
     * Resolved once on first use, then kept. Without a context it falls back to black, and that
     * fallback stays for the fragment's lifetime.
     */
    private val primaryDarkColor: Int by lazy {
        context?.getColorFromAttr(R.attr.colorPrimaryDark) ?: Color.BLACK
    }

    /**
     * Kept so the pageItems observer can submit new lists to the adapter that prepareView attached
     * to the pager.
     */
    private var pagerAdapter: FlexiblePagerAdapter? = null
    /**
     * The last header tab applied to the layout. A null value means none has been applied yet,
     * which both forces the next bind and marks it as the first one, so it is not animated.
     */
    private var matchHeaderTab: MatchHeaderTab? = null

    /**
     * Pixel sizes filled by initSizes. A null or zero value in any of them counts as not yet
     * measured in needInitSizes.
     */
    private var toolbarSize: Int? = null
    private var pageTabsHeight: Int? = null
    private var pageVideoHeight: Int? = null
    private var pageStatisticsHeight: Int? = null
    private var pageTimelineHeight: Int? = null
    private var pageInfoHeight: Int? = null

    private var viewBundle: ViewBundle? = null

    companion object {
        /**
         * Passed as the duration to selfAnimating when the header layout changes between tabs.
         */
        private const val DURATION = 200L

        /**
         * Header height is the screen width times this ratio: a 1080 px wide screen gives 1080 ×
         * 0.5625 = 607.5, which rounds to 608 px for the video header.
         */
        private const val VIDEO_ASPECT_RATIO = 0.5625
        /**
         * Statistics header ratio for most sports: 1080 × 0.46875 = 506.25, which rounds to 506
         * px. Darts uses the taller ratio below: 1080 × 0.8125 = 877.5, which rounds to 878 px.
         */
        private const val STATISTICS_ASPECT_RATIO = 0.46875
        private const val STATISTICS_ASPECT_RATIO_DARTS = 0.8125

        /**
         * Request code for the web login activity. onActivityResult reloads the video only for
         * this code together with RESULT_OK.
         */
        private const val REQUEST_CODE_AUTH_OKKO = 4209
    }

    // The view model is of the newer base (app.ui.base3): its messages reach the screen as
    // navigation commands, observed in observeViewModels.
    override val viewModels get(): List<BaseViewModel> = emptyList()


    /**
     * Layout inflated by the base fragment; all the view getters at the end of the file look up
     * ids in it.
     */
    override val setContentLayoutResId get(): Int = R.layout.fragment_match

    /**
     * Wires the pager, tab mediator and header buttons once the view exists. Sizes are measured
     * later, in a posted runnable, because the root has no width before its first layout pass.
     */
    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        val adapter = FlexiblePagerAdapter(this, viewModel.pageItems_2)
        requireView().match_view_pager.adapter = adapter
        // Keeps one page on each side of the current page alive.
        requireView().match_view_pager.offscreenPageLimit = 1
        requireView().match_view_pager.clearOverScrollMode()
        pagerAdapter = adapter

        // Tab labels come from the adapter's item at each position. A MatchTabPI uses its tab's
        // description, any other item type shows its class name, and a missing item shows "-".
        TabLayoutMediator(requireView().match_tab_layout, requireView().match_view_pager) { tab, position ->
            val pageItem = adapter.getItem(position)

            val description = if (pageItem is MatchTabPI) {
                pageItem.matchTab.getDescription(context)
            } else {
                pageItem?.javaClass?.simpleName ?: "-"
            }

            tab.text = description
        }.attach()

        // These buttons only ask the view model to toggle. Whether a tab is selected or enabled
        // comes back through viewState and bindViewState, not from the click itself.
        requireView().match_tab_statistics.setDebounceOnClickListener {
            viewModel.toggleStatistics()
        }

        requireView().match_tab_video.setDebounceOnClickListener {
            viewModel.toggleVideo()
        }

        requireView().match_tab_timeline.setDebounceOnClickListener {
            viewModel.toggleTimeline()
        }

        // Returning true consumes the long press, so the regular click listener does not also
        // fire on release.
        requireView().match_tab_video.setOnLongClickListener {
            viewModel.showVideoProvider()
            true
        }

        requireView().match_tab_info.setDebounceOnClickListener {
            viewModel.toggleInfo()
        }

        val toolbar = toolbar as? AbstractToolbarMatch
        toolbar?.favouriteImageView.setDebounceOnClickListener {
            viewModel.wannaAddOrDeleteFavourites()
        }

        // Expanded app bar shows only the subtitle in the toolbar title. Any other toggle state
        // shows title and subtitle, since the big header no longer shows that information.
        requireView().match_appbar_layout.setOnToggleListener {
            when(it) {
                ToggleState.EXPANDED -> viewModel.newStakesToolbar(MatchHeaderToolbar.ONLY_SUBTITLE)
                else -> viewModel.newStakesToolbar(MatchHeaderToolbar.TITLE_AND_SUBTITLE)
            }
        }

        // Runs after the first layout pass, so match_root has a real width. Sizes already computed
        // (all non-zero) are kept.
        rootView.post {
            if (needInitSizes()) {
                initSizes()
            }
        }

        // Registers the favourite click on the same toolbar view as above; both blocks only act
        // when the toolbar is an AbstractToolbarMatch.
        val toolbar2 = this.toolbar as? AbstractToolbarMatch
        toolbar2?.favouriteImageView.setDebounceOnClickListener {
            viewModel.wannaAddOrDeleteFavourites()
        }
    }

    /**
     * Dropping the bundle and the last tab makes the next viewState after a restart rebuild the
     * bundle from the current views and apply the header tab again, without animation.
     */
    override fun onStop() {
        super.onStop()
        viewBundle = null
        matchHeaderTab = null
    }

    /**
     * Zero counts as missing as well as null, so a size taken from a width of 0 gets recomputed
     * the next time this is checked.
     */
    private fun needInitSizes(): Boolean {
        return toolbarSize == null || toolbarSize == 0 ||
            pageTabsHeight == null || pageTabsHeight == 0 ||
            pageVideoHeight == null || pageVideoHeight == 0 ||
            pageStatisticsHeight == null || pageStatisticsHeight == 0 ||
            pageTimelineHeight == null || pageTimelineHeight == 0 ||
            pageInfoHeight == null || pageInfoHeight == 0
    }

    /**
     * Fixed heights come from dimension resources, and video and statistics heights scale with the
     * root's width. If the root has not been laid out yet (width 0), the display width from
     * getWidthAndHeight is used instead.
     */
    private fun initSizes() {
        val set = requireView().match_root ?: return
        val context = context ?: return
        val resources = context.resources ?: return
        val ratio = if (isDarts()) STATISTICS_ASPECT_RATIO_DARTS else STATISTICS_ASPECT_RATIO
        val screenWidth = set.width.takeIf { it != 0 } ?: context.getWidthAndHeight().x

        toolbarSize = resources.getDimensionPixelSize(
                R.dimen.toolbarSize)
        pageTabsHeight = resources.getDimensionPixelSize(R.dimen.match_header_tab_height)
        pageVideoHeight = (screenWidth * VIDEO_ASPECT_RATIO).roundToInt()
        pageStatisticsHeight = (screenWidth * ratio).roundToInt()
        pageTimelineHeight = resources.getDimensionPixelSize(
                R.dimen.match_header_timeline_height)
        pageInfoHeight = resources.getDimensionPixelSize(R.dimen.match_header_info_height)
    }

    /**
     * Observation order matters for each view state. The header fragment and toolbar entry are
     * bound first, then the header tab layout, then the tab buttons. bindMatchHeaderTab also reads
     * match_tab_layout visibility, which the pageItems observer sets.
     */
    override fun observeViewModels() {
        super.observeViewModels()

        // Navigation commands from the view model are run against this fragment.
        viewModel.navCommands.observeFragmentNavCommands(this, false)
        // The toolbar state drives the favourite icon, the title and the live timeline strip; null
        // values are ignored.
        viewModel.toolbarViewState?.observe(viewLifecycleOwner) {
            bindStakesToolbarViewState(it ?: return@observe)
        }
        viewModel.viewState?.observe(viewLifecycleOwner) {
            val viewState = it ?: return@observe

            bindMatchType(matchType = viewState.matchType)
            bindMatchHeaderPage(viewState.matchHeaderPageItem)
            bindMatchHeaderTab(viewState.matchHeaderTab)
            bindViewState(viewState)
        }
        viewModel.pageItems?.observe(viewLifecycleOwner) {
            val pageItems = it ?: return@observe

            // The tab strip is shown only when there are at least two MatchTabPI pages: one tab
            // page hides it, two show it. Other item types do not count.
            val hasChanged = pageItems.filterIsInstance<MatchTabPI>().size > 1
            requireView().match_tab_layout.bindVisibility(hasChanged)

            pagerAdapter?.submitList(pageItems)
        }
        // Each non-null emission starts the add-to-favourites flow with that match's data.
        viewModel.wannaAddToFavouritesLiveData?.observe(viewLifecycleOwner) {
            val favouriteMatchData = it ?: return@observe

            AddToFavouritesNavCmd(favouriteMatchData).executeWithFragment(this)
        }

    }

    /**
     * Only the bottom-menu toolbar has an entry to update. The entry follows the match type in the
     * current view state, which can differ from the one in the arguments used at creation.
     */
    private fun bindMatchType(matchType: MatchType?) {

        val toolbar = toolbar as? ToolbarMatchWithBottomMenu ?: return

        val navItem = this.getBottomMenuEntryForMatchType(matchType = matchType)

        toolbar.reBindBottomMenuEntry(navItem)
    }

    /**
     * Puts the header page's fragment into the match_toolbar container, keyed by the page item's
     * tag. A tag already present means the page is showing, so nothing is replaced. A new tag
     * replaces whatever header fragment was there.
     */
    private fun bindMatchHeaderPage(pageItem: FlexiblePageItem) {
        val tag = pageItem.tag()

        // Transactions are skipped once the child manager is destroyed or has saved state, because
        // commitNow cannot run then. The header page will be applied on a later view state.
        if (childFragmentManager.isDestroyed) {
            return
        }

        if (childFragmentManager.isStateSaved) {
            return
        }

        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment != null) { // if exists
            return
        }

        // commitNow runs the replacement synchronously, so FullscreenListener.findInChildren in
        // bindMatchHeaderTab can find the new fragment in the same view state pass.
        childFragmentManager.beginTransaction()
            .replace(
                com.welteza.app.kz.R.id.match_toolbar,
                pageItem.createFragment(),
                tag
            )
            .commitNow()
    }


    /**
     * Each header button gets its clickable state and icon enabled state from the same flag, so a
     * disabled tab both looks disabled and ignores taps. The info button is never disabled here,
     * only selected or not.
     */
    private fun bindViewState(viewState: MatchViewState) {
        requireView().match_tab_info_icon.bindSelected(viewState.isInfoSelected)

        requireView().match_tab_statistics.bindClickable(viewState.isStatisticsEnabled)
        requireView().match_tab_statistics_icon.bindEnabled(viewState.isStatisticsEnabled)
        requireView().match_tab_statistics_icon.bindSelected(viewState.isStatisticsSelected)

        requireView().match_tab_video.bindClickable(viewState.isVideoEnabled)
        requireView().match_tab_video_icon.bindEnabled(viewState.isVideoEnabled)
        requireView().match_tab_video_icon.bindSelected(viewState.isVideoSelected)

        requireView().match_tab_timeline.bindClickable(viewState.isTimelineEnabled)
        requireView().match_tab_timeline_icon.bindEnabled(viewState.isTimelineEnabled)
        requireView().match_tab_timeline_icon.bindSelected(viewState.isTimelineSelected)
    }

    /**
     * Applies a header tab in two passes: first the activity's orientation and system bars plus
     * the child's fullscreen mode, then the layout sizes. Repeating the same tab does nothing,
     * which keeps repeated view states from re-running orientation changes and animations.
     */
    private fun bindMatchHeaderTab(matchHeaderTab: MatchHeaderTab) {
        // Read before the field is overwritten: true only when no tab has been applied since
        // creation or since onStop.
        val isFirstLook = this.matchHeaderTab == null
        if (matchHeaderTab == this.matchHeaderTab) {
            return
        }

        this.matchHeaderTab = matchHeaderTab

        val viewBundle = formViewBundle() ?: return
        // Captured before any orientation request below, so the branches act on the orientation
        // the screen was in at bind time.
        val isInPortraitOrientation = activity.isInPortraitOrientation()

        when (matchHeaderTab) {
            // Forced fullscreen locks landscape and hides both system bars. Plain fullscreen
            // leaves the orientation to the sensor and hides the bars only if it is already
            // landscape. Every other tab returns to portrait with visible bars in the theme's dark
            // colour.
            MatchHeaderTab.VIDEO_FORCE_FULLSCREEN -> {
                val fullscreenListener = FullscreenListener.findInChildren(childFragmentManager)
                fullscreenListener?.makeForceFullscreen()

                activity.makeLandscapeOrientation()

                activity.hideStatusBar()
                activity.hideNavigationBar()
                activity.setNavigationBarColor(Color.BLACK)
                activity.setStatusBarColor(Color.BLACK)
            }
            MatchHeaderTab.VIDEO_FULLSCREEN -> {
                val fullscreenListener = FullscreenListener.findInChildren(childFragmentManager)
                fullscreenListener?.makeFullscreen()

                activity.makeUnspecifiedOrientation()

                if (isInPortraitOrientation) {
                    activity.showStatusBar()
                    activity.showNavigationBar()
                } else {
                    activity.hideStatusBar()
                    activity.hideNavigationBar()
                }
                activity.setNavigationBarColor(Color.BLACK)
                activity.setStatusBarColor(Color.BLACK)

            }
            else -> {
                val fullscreenListener = FullscreenListener.findInChildren(childFragmentManager)
                fullscreenListener?.makeNotFullscreen()

                activity.makePortraitOrientation()

                activity.showStatusBar()
                activity.showNavigationBar()
                activity.setStatusBarColor(primaryDarkColor)
                activity.setNavigationBarColor(primaryDarkColor)
            }
        }

        // Each branch must assign all five values. ensureExhaustive turns the when into an
        // expression, so a new MatchHeaderTab constant fails to compile until it gets a branch.
        val toolbarHeight: Int
        val offset: Int // top margin for viewpager
        val viewPagerHeight: Int // height for viewpager
        val appBarHeight: Int
        val toolbarInAppBarHeight: Int

        when (matchHeaderTab) {
            // Fullscreen video hides the outer toolbar and the view pager (0 height) and lets the
            // app bar and its header fill the screen, with the activity's basket or bottom menu
            // hidden.
            MatchHeaderTab.VIDEO_FORCE_FULLSCREEN, MatchHeaderTab.VIDEO_FULLSCREEN -> {
                visibleActivityComponents(false)
                pinToolbar(true)
                toolbarHeight = 0
                offset = 0
                viewPagerHeight = 0
                appBarHeight = ViewGroup.LayoutParams.MATCH_PARENT
                toolbarInAppBarHeight = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Info and statistics headers scroll away with the pages. The pager keeps no top
            // margin, because the scrolling behaviour from pinToolbar places it under the app bar.
            MatchHeaderTab.INFO -> {
                toolbarHeight = viewBundle.toolbarContainerHeight
                offset = 0
                toolbarInAppBarHeight = viewBundle.pageInfoHeight
                viewPagerHeight = ViewGroup.LayoutParams.MATCH_PARENT
                appBarHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                visibleActivityComponents(true)
                pinToolbar(false)
            }
            MatchHeaderTab.VIDEO -> {
                toolbarHeight = viewBundle.toolbarContainerHeight
                val tabLayoutHeight = if (requireView().match_tab_layout.isVisible()) viewBundle.pageTabsHeight else 0
                // With the toolbar pinned and no scrolling behaviour, the pager is placed by top
                // margin alone. For example, with a 608 px video header and a tabs height of 120
                // px, the margin is 608 + 120 + 120 = 848 when the tab strip is visible, or 728
                // when it is hidden.
                offset = viewBundle.pageVideoHeight + viewBundle.pageTabsHeight + tabLayoutHeight
                toolbarInAppBarHeight = viewBundle.pageVideoHeight
                viewPagerHeight = ViewGroup.LayoutParams.MATCH_PARENT
                appBarHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                visibleActivityComponents(true)
                pinToolbar(true)
            }
            MatchHeaderTab.STATISTICS-> {
                toolbarHeight = viewBundle.toolbarContainerHeight
                offset = 0
                toolbarInAppBarHeight = viewBundle.pageStatisticsHeight
                viewPagerHeight = ViewGroup.LayoutParams.MATCH_PARENT
                appBarHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                visibleActivityComponents(true)
                pinToolbar(false)
            }
            MatchHeaderTab.TIMELINE -> {
                toolbarHeight = viewBundle.toolbarContainerHeight
                val tabLayoutHeight = if (requireView().match_tab_layout.isVisible()) viewBundle.pageTabsHeight else 0
                offset = viewBundle.pageTimelineHeight + viewBundle.pageTabsHeight + tabLayoutHeight
                toolbarInAppBarHeight = viewBundle.pageTimelineHeight
                viewPagerHeight = ViewGroup.LayoutParams.MATCH_PARENT
                appBarHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                visibleActivityComponents(true)
                pinToolbar(true)
            }
        }.ensureExhaustive

        // The same params objects are mutated and then reassigned each time; the reassignment is
        // what makes the view take the new size.
        viewBundle.viewPagerLP.setMargins(0, offset, 0, 0)
        viewBundle.viewPagerLP.height = viewPagerHeight
        viewBundle.viewPager.layoutParams = viewBundle.viewPagerLP

        viewBundle.toolbarContainerLP.height = toolbarHeight
        viewBundle.toolbarContainer.layoutParams = viewBundle.toolbarContainerLP

        // The coordinator starts below the outer toolbar container, so its top margin equals that
        // container's height, which is 0 in fullscreen.
        viewBundle.contentLP.setMargins(0, toolbarHeight, 0, 0)
        viewBundle.content.layoutParams = viewBundle.contentLP

        viewBundle.appBarLP.height = appBarHeight
        viewBundle.appBar.layoutParams = viewBundle.appBarLP

        viewBundle.toolbarLP.height = toolbarInAppBarHeight
        viewBundle.toolbar.layoutParams = viewBundle.toolbarLP

        // Animates only tab changes after the first bind, in portrait, and never into forced
        // fullscreen, where the orientation itself is changing.
        if (isFirstLook.not() && matchHeaderTab != MatchHeaderTab.VIDEO_FORCE_FULLSCREEN && isInPortraitOrientation) {
            viewBundle.root.selfAnimating(duration = DURATION)
        }
    }

    /**
     * Изменяет поведение AppBarLayout:
     *
     * Если [isPinned] равно true, то Toolbar закреплен сверху, ViewPager под AppBarLayout
     *
     * Если [isPinned] равно false, то AppBarLayout ведет себя как обычно
     */
    private fun pinToolbar(isPinned: Boolean) {
        // Both params must have the coordinator and app bar types. If the views sit in other
        // parents, nothing changes.
        val tmpToolbarParams = requireView().match_toolbar.layoutParams as? AppBarLayout.LayoutParams
        val tmpViewPagerParams = requireView().match_view_pager.layoutParams as? CoordinatorLayout.LayoutParams

        if (tmpToolbarParams == null || tmpViewPagerParams == null) {
            return
        }

        if (isPinned) {
            // No scroll flags keep the header fixed; without the scrolling behaviour, the pager's
            // position comes only from the top margin set in bindMatchHeaderTab.
            tmpToolbarParams.scrollFlags = 0
            requireView().match_toolbar.layoutParams = tmpToolbarParams
            tmpViewPagerParams.behavior = null
            requireView().match_view_pager.layoutParams = tmpViewPagerParams
        } else {
            // Scroll with snap lets the header scroll out with the pages and settle fully shown or
            // fully hidden.
            tmpToolbarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            requireView().match_toolbar.layoutParams = tmpToolbarParams
            tmpViewPagerParams.behavior = behavior
            requireView().match_view_pager.layoutParams = tmpViewPagerParams
        }
    }

    /**
     * Binds the toolbar state only on match toolbars. When the live timeline is visible, it
     * replaces the title view with the live icon, score and both team names. Header toolbar values
     * other than the two handled ones leave the title's mode as it was.
     */
    private fun bindStakesToolbarViewState(viewState: MatchToolbarViewState) {

        val toolbar = toolbar as? AbstractToolbarMatch
        toolbar?.let {
            val favouriteDrawable = viewState.favouriteDrawable
            it.favouriteImageView.bindTintColor(favouriteDrawable.tintColor)
            it.favouriteImageView.bindImageDrawable(favouriteDrawable.drawable)
            it.favouriteImageView.bindVisibility(viewState.isVisibleFavourite)

            val liveTimeline = viewState.liveTimeline
            it.matchTitleView.bindVisibility(!liveTimeline.visible)
            it.liveTimelineTextView.bindVisibility(liveTimeline.visible)
            it.liveTimelineLiveIconView.bindVisibility(liveTimeline.visible)
            it.liveTimelineScoreTextView.bindVisibility(liveTimeline.visible)
            it.liveTimelineTeam1TextView.bindVisibility(liveTimeline.visible)
            it.liveTimelineTeam2TextView.bindVisibility(liveTimeline.visible)

            when(viewState.stakesHeaderToolbar) {
                MatchHeaderToolbar.ONLY_SUBTITLE -> it.matchTitleView.showOnlySubtitle()
                MatchHeaderToolbar.TITLE_AND_SUBTITLE -> it.matchTitleView.showTitleAndSubtitle()
                else -> { }
            }
            it.matchTitleView.setTitleColor(viewState.titleColor)
            it.matchTitleView.setData(viewState.onlySubtitle, viewState.title, viewState.subtitle)

            it.liveTimelineTextView.bindText(liveTimeline.text)
            it.liveTimelineScoreTextView.bindText(liveTimeline.score)
            it.liveTimelineTeam1TextView.bindText(liveTimeline.team1)
            it.liveTimelineTeam2TextView.bindText(liveTimeline.team2)
        }
    }

    /**
     * Only notifies the view model. Layout changes that follow a rotation arrive through the next
     * viewState and the header tab it carries.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.configurationChanged()
    }

    override fun onBackPressed(): Boolean {
        // The view model's answer is returned to the base class unchanged.
        return viewModel.resolveBackPressed()
    }

    override fun flags(): Int = args.flags

    /**
     * Picks the toolbar class by the hosting activity's type. Burger and bottom menu activities
     * get variants that work with their menus; any other activity gets the plain match toolbar.
     * All of them are placed in match_toolbar_container.
     */
    override fun createToolbar(activity: Activity): BaseToolbar {
        return when (activity) {
            is BurgerMenuActivity -> {
                ToolbarMatchWithBurgerMenu(
                    activity = activity,
                    fragmentManager = childFragmentManager,
                    toolbarConfig = toolbarConfig(),
                    toolbarContainer = requireView().match_toolbar_container
                )
            }
            is BottomMenuActivity -> {
                ToolbarMatchWithBottomMenu(
                    bottomMenuActivity = activity,
                    fragmentManager = childFragmentManager,
                    bottomMenuEntry = bottomMenuEntry(),
                    toolbarConfig = toolbarConfig(),
                    toolbarContainer = requireView().match_toolbar_container
                )
            }
            else -> {
                ToolbarMatch(
                    toolbarConfig = toolbarConfig(),
                    activity = activity,
                    toolbarContainer = requireView().match_toolbar_container
                )
            }
        }
    }

    /**
     * Child tab fragments read and replace the tab content through these bridge members, which all
     * delegate to the view model.
     */
    override val matchTabContentLiveData: LiveData<MatchTabContent>
        get() = viewModel.matchTabContentLiveData

    override fun setMatchTabContent(matchTabContent: MatchTabContent) {
        viewModel.newMatchTabContent(matchTabContent = matchTabContent)
    }

    override fun reloadMatchTabContent() {
        viewModel.loadMatchTabContent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result, including a cancelled login, leaves the video as it
        // is.
        if (requestCode == REQUEST_CODE_AUTH_OKKO && resultCode == Activity.RESULT_OK) {
            viewModel.reloadVideo()
        }
    }

    /**
     * Uses the match type from the arguments, since this entry is needed when the toolbar is
     * created, before any view state arrives.
     */
    override fun bottomMenuEntry(): BottomMenuEntry {
        return getBottomMenuEntryForMatchType(matchType = args.matchMeta?.matchType)
    }

    /**
     * LINE and LIVE map to their own entries. Any other type, or no type, falls back to OTHERS.
     */
    private fun getBottomMenuEntryForMatchType(matchType: MatchType?): BottomMenuEntry {
        return when (matchType) {
            MatchType.LINE -> BottomMenuEntry.LINE
            MatchType.LIVE -> BottomMenuEntry.LIVE
            else -> BottomMenuEntry.OTHERS
        }
    }

    // VideoEvents start
    override fun videoWebLoginOkko(url: String) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            val intentOkko = Intent(it, WebOkkoAuthActivity::class.java).apply {
                // The redirect address is URL-encoded before it is appended as a query value, so
                // its own ':', '/' and '#' are not read as parts of the outer URL.
                data = Uri.parse("$url/?externalRedirectUrl=${URLEncoder.encode(
                    "https://okko.sport/partner-login/partner/olimp/#success",
                    "UTF-8")}")
            }
            startActivityForResult(intentOkko, REQUEST_CODE_AUTH_OKKO)
        }
    }

    override fun videoShowError() {
        viewModel.showVideoError()
    }

    override fun videoReload() {
        viewModel.reloadVideo()
    }

    override fun videoWannaDeposit() {
        DepositPaymentsNavCmd().executeWithFragment(this)
    }
    // VideoEvents end

    // FullscreenListener start
    override fun makeFullscreen() {
        // These calls only pass the request to the view model. The fullscreen layout itself is
        // applied when bindMatchHeaderTab receives the resulting header tab.
        viewModel.makeVideoFullscreen()
    }

    override fun makeForceFullscreen() {
        viewModel.makeVideoForceFullscreen()
    }

    override fun makeNotFullscreen() {
        viewModel.makeVideo()
    }
    // FullscreenListener end

    fun matchId(): Long {
        // Reads the id from the arguments, so it is available before the view model or the view
        // exist.
        return args.matchId
    }

    /** The toolbar as the match toolbar the app bar offset listener fades; null for other kinds. */
    internal val matchToolbar: MatchToolbar? get() = toolbar as? MatchToolbar

    /**
     * Has no effect unless the host is a MainActivity with a back press handler.
     */
    fun hideOrdinarItem() {
        (activity as? MainActivity)?.backPressHandler?.hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
    }

    /** Rebinds the header tabs from the current view state. */
    fun updateHeaderTabs() {
        // Does nothing until the view state has a value; otherwise it rebinds only the header
        // buttons, not the header layout.
        viewModel.viewState.value?.let(::bindViewState)
    }

    /**
     * Burger menu hosts lock or unlock their basket, and bottom menu hosts hide or show the bottom
     * component. Other activities are left alone.
     */
    private fun visibleActivityComponents(visible: Boolean) {
        val activity = getActivity() as? FragmentActivity ?: return
        when (activity) {
            is BurgerMenuActivity -> {
                if (visible) {
                    activity.basketComponent?.unlock(true)
                } else {
                    activity.basketComponent?.lock(true)
                }
            }
            is BottomMenuActivity -> {
                if (visible) {
                    activity.bottomMenuBottomComponent.show()
                } else {
                    activity.bottomMenuBottomComponent.hide()
                }
            }
        }
    }

    /**
     * Ensures the sizes are computed, then builds the bundle once and caches it. A missing view, a
     * params object of the wrong type, or any size still null returns null without caching, so the
     * next call tries again.
     */
    private fun formViewBundle(): ViewBundle? {
        if (needInitSizes()) {
            initSizes()
        }
        val bundle = viewBundle ?: run {
            val root = requireView().match_root ?: return null
            val toolbarContainer = requireView().match_toolbar_container ?: return null
            val toolbarContainerLP = toolbarContainer.layoutParams ?: return null
            val content = requireView().match_coordinator_layout ?: return null
            val contentLP = content.layoutParams as? ViewGroup.MarginLayoutParams ?: return null
            val appBar = requireView().match_appbar_layout ?: return null
            val appBarLP = appBar.layoutParams ?: return null
            val toolbar = requireView().match_toolbar ?: return null
            val toolbarLP = toolbar.layoutParams ?: return null
            val viewPager = requireView().match_view_pager ?: return null
            val viewPagerLP = viewPager.layoutParams as? ViewGroup.MarginLayoutParams ?: return null
            ViewBundle(
                root = root,

                toolbarContainer = toolbarContainer,
                toolbarContainerLP = toolbarContainerLP,

                content = content,
                contentLP = contentLP,

                appBar = appBar,
                appBarLP = appBarLP,

                toolbar = toolbar,
                toolbarLP = toolbarLP,

                viewPager = viewPager,
                viewPagerLP = viewPagerLP,

                pageInfoHeight = pageInfoHeight ?: return null,
                pageVideoHeight =  pageVideoHeight ?: return null,
                pageStatisticsHeight = pageStatisticsHeight ?: return null,
                pageTimelineHeight = pageTimelineHeight ?: return null,
                pageTabsHeight = pageTabsHeight ?: return null,

                toolbarContainerHeight = toolbarSize ?: return null
            ).also {
                viewBundle = it
            }
        }
        return bundle
    }

    // 47 is the sport id of darts
    private fun isDarts(): Boolean = args.matchMeta?.bundle?.preferableMatch?.sportId == 47
}

// Views of R.layout.fragment_match, looked up by id as the rest of the code gets them.
private val View.match_appbar_layout get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.match_appbar_layout)!!
/**
 * Each access runs findViewById again on the given view. The !! makes a missing id throw
 * NullPointerException instead of returning null.
 */
private val View.match_coordinator_layout get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(R.id.match_coordinator_layout)!!
private val View.match_root get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.match_root)!!
private val View.match_tab_info get() = findViewById<android.view.View>(R.id.match_tab_info)!!
private val View.match_tab_info_icon get() = findViewById<android.widget.ImageView>(R.id.match_tab_info_icon)!!
private val View.match_tab_layout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.match_tab_layout)!!
private val View.match_tab_statistics get() = findViewById<android.view.View>(R.id.match_tab_statistics)!!
private val View.match_tab_statistics_icon get() = findViewById<android.widget.ImageView>(R.id.match_tab_statistics_icon)!!
private val View.match_tab_timeline get() = findViewById<android.view.View>(R.id.match_tab_timeline)!!
private val View.match_tab_timeline_icon get() = findViewById<android.widget.ImageView>(R.id.match_tab_timeline_icon)!!
private val View.match_tab_video get() = findViewById<android.view.View>(R.id.match_tab_video)!!
private val View.match_tab_video_icon get() = findViewById<android.widget.ImageView>(R.id.match_tab_video_icon)!!
private val View.match_toolbar get() = findViewById<android.view.View>(R.id.match_toolbar)!!
private val View.match_toolbar_container get() = findViewById<android.widget.FrameLayout>(R.id.match_toolbar_container)!!
/**
 * Typed as ViewPager2, which is what FlexiblePagerAdapter and TabLayoutMediator in prepareView
 * work with.
 */
private val View.match_view_pager get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.match_view_pager)!!
