/*
 * Hosts the live-matches screen: a horizontal sports strip, a banner list, video and statistics
 * filter chips, and a ViewPager of match pages, all fed by LiveViewModel. onBindingCreated wires
 * the views, adapters and click actions, and attachChildControllers then observes view model state
 * and submits page and sport items to those adapters. Clicks become Action objects whose
 * handleAction block sets a one-shot needsRefresh flag, which the next loading state consumes.
 * Toolbar, banner binder and pager adapter are rebuilt with each view and cleared in
 * onDestroyView.
 */
package com.welteza.app.ui.liveFlow

import actions.Action
import actions.ActionDispatcher
import actions.ActionListener
import adapter.BaseListAdapter
import adapter.MatchesPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.util.shake
import app.cyvoza.handler.BannersRecyclerBinder
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.FragmentLiveBinding
import app.ui.callbacks2.DataListener
import app.ui.callbacks2.RetryListener
import app.live.flow.FilterResetClick
import app.live.flow.HideOrdinarClick
import live.LiveFragmentArgs
import app.live.flow.LivePageChangeCallback
import app.live.flow.LiveViewModel
import app.live.flow.SearchMatchesClick
import app.live.flow.StatisticsFilterToggle
import app.live.flow.VideoFilterToggle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.card.Refreshable
import events.SportSelectedEvent
import app.drive.Sport
import app.toolbar.BaseToolbar
import app.toolbar.MainToolbar
import app.common.util.notifyFragmentsOnDestroy
import app.common.util.scrollToTop
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setSelectedState
import app.jalvedor.BannersViewModel

class LiveFragment : BaseDrawerFragment<FragmentLiveBinding>(), Refreshable, DataListener, RetryListener, ActionListener {

    companion object {

    }

    /**
     * Resolved lazily through Koin with args.sportId as its parameter, so the first access also
     * parses args from screenArguments.
     */
    internal val viewModel by viewModel<LiveViewModel> { parametersOf(args.sportId) }

    /**
     * Only the banners view model is reported as a child controller; the live view model is the
     * root controller from createRootController.
     */
    override fun getChildControllers(): List<BaseViewModel> = listOf(bannersViewModel)

    override fun getViewPagers(): List<ViewPager2?> = listOf(binding?.matchesViewPager)

    override fun getRecyclerViews(): List<RecyclerView?> =
        listOf(binding?.sportsRecyclerView, binding?.bannersRecyclerView)

    override fun getScreen(): Screen = Screen.LIVE_MATCHES

    private var toolbar: MainToolbar? = null

    /**
     * Parametrized with Screen.MAIN and BannerDisplay.LIVE, not with the Screen.LIVE_MATCHES value
     * that getScreen returns.
     */
    private val bannersViewModel by viewModel<BannersViewModel> { parametersOf(Screen.MAIN, BannerDisplay.LIVE) }
    private var bannersController: BannersRecyclerBinder? = null
    private val args by lazy { LiveFragmentArgs.fromBundle(screenArguments) }
    private var matchesPagerAdapter: MatchesPagerAdapter? = null

    /**
     * Created with the fragment, not per view, so it survives onDestroyView and is attached again
     * to the new sports RecyclerView in onBindingCreated.
     */
    private val sportsAdapter = BaseListAdapter(this)

    override fun createRootController(): BaseViewModel = viewModel

    /**
     * Child fragments are notified before the binding check, so that step runs even without a
     * view; the scroll and banner refresh need the binding.
     */
    override fun refresh() {
        childFragmentManager.notifyFragmentsOnDestroy()
        val binding = binding ?: return
        binding.appBarLayout.setExpanded(true, true)
        binding.sportsRecyclerView.scrollToTop()
        bannersController?.refresh()
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        viewModel.viewItemsLiveData.observe(viewLifecycleOwner) { state ->
            state?.let {
                // a loading state consumes the pending refresh request
                val needsRefresh = if (state.isLoading) viewModel.needsRefresh.also { viewModel.needsRefresh = false } else false
                state.pageViewItems.submit(matchesPagerAdapter, needsRefresh, binding?.matchesViewPager)
                state.toolbarViewItems.submit(sportsAdapter, needsRefresh, binding?.sportsRecyclerView)
            }
        }

        // The emitted sport itself is not used here; any selection change just animates the
        // drawer.
        viewModel.selectedSportLiveData.observe(viewLifecycleOwner) {
            animateDrawer()
        }

        viewModel.filterLiveData.observe(viewLifecycleOwner) { filterState ->
            filterState?.let {
                this.binding?.run {
                    videoFilterChip.setModel(it.videoModel)
                    statisticsFilterChip.setModel(it.statisticsModel)
                    // Shakes only when setSelectedState reports true and more than 500 ms have
                    // elapsed, so an emission at 200 ms updates the chips without shaking.
                    if (resetFiltersButton.setSelectedState(it.bothFiltersActive) && getElapsedTimeMillis() > 500) {
                        filtersContainer.shake()
                    }
                }
            }
        }
        // Updates the toolbar's balance button text and selected state; with no toolbar yet, both
        // calls are skipped.
        viewModel.hideOrdinarController.viewState.observe(viewLifecycleOwner) { balance ->
            balance?.let {
                toolbar?.balanceButton?.setBalance(balance.balanceButtonText)
                toolbar?.balanceButton.setSelectedState(balance.isBalanceVisible)
            }
        }

        // bannersController is built in onBindingCreated, so banner observation starts only when
        // that has run.
        bannersController?.observe()
    }

    override fun createPresenter(activity: FragmentActivity, binding: FragmentLiveBinding): BaseToolbar {
        val toolbar = MainToolbar(activity, binding.toolbarContainer, getNavBundle(), R.string.live.toTextWrapper())
        // Kept for the search and balance buttons wired in onBindingCreated and for the balance observer.
        toolbar.let { this.toolbar = it }
        return toolbar
    }

    override fun onBindingCreated(binding: FragmentLiveBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        with(binding.sportsRecyclerView) {
            setNoOverScroll()
            setHasFixedSize(true)
            // Horizontal strip; the layout manager uses the fragment's context at bind time.
            layoutManager = WrappedLinearLayoutManager(this@LiveFragment.context, RecyclerView.HORIZONTAL)
            adapter = sportsAdapter
        }

        with(binding) {
            videoFilterChip.setOnClickAction(VideoFilterToggle(this@LiveFragment))
            resetFiltersButton.setOnClickAction(FilterResetClick(this@LiveFragment))
            statisticsFilterChip.setOnClickAction(StatisticsFilterToggle(this@LiveFragment))
        }

        // Seeded with the items already held by the view model, or an empty list, so a recreated
        // view shows current pages before the next emission.
        val fragmentStateAdapter = MatchesPagerAdapter(
            fragment = this,
            pageViewItems = viewModel.viewItemsLiveData.value?.pageViewItems?.items ?: listOf()
        )

        // toolbar comes from createPresenter; if it is null these click actions are not wired.
        toolbar?.searchButton?.setOnClickAction(SearchMatchesClick(this))
        toolbar?.balanceButton?.setOnClickAction(HideOrdinarClick(this))

        bannersController = BannersRecyclerBinder(
            fragment = this,
            viewModel = bannersViewModel,
            recyclerView = binding.bannersRecyclerView,
        )

        with(binding.matchesViewPager) {
            adapter = fragmentStateAdapter
            setNoOverScroll()
        }
        // The observer reads this field, so it submits nothing while it is null, before onBindingCreated
        // or after onDestroyView.
        matchesPagerAdapter = fragmentStateAdapter

        // The callback gets the same adapter instance that the pager and the observer use.
        binding.matchesViewPager.registerOnPageChangeCallback(
            LivePageChangeCallback(
                adapter = fragmentStateAdapter,
                fragment = this@LiveFragment
            )
        )
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: FragmentLiveBinding): List<ColorChanger.Model.ViewBackground> {
        return listOf(
            ColorChanger.Model.ViewBackground(binding.toolbarContainer, config.primaryColor),
            ColorChanger.Model.ViewBackground(binding.sportsRecyclerView, config.primaryColor),
        )
    }

    override fun getColorConfig2(): ColorConfig {
        // With no selected sport the id falls back to 0, which findSportUIModel maps to a sport
        // color whose theme supplies both colors.
        val theme = (viewModel.selectedSportLiveData.value?.id ?: 0)
            .findSportUIModel().sportColor.getTheme()
        return ColorConfig(theme.primaryColor, theme.primaryDarkColor)
    }

    /**
     * Without a bundle in the arguments the screen uses the live-matches default.
     */
    override fun getNavBundle(): MainNavCmdBundle =
        args.mainNavCmdBundle ?: MainNavCmdBundle.liveMatches

    // ----- ----- implementations ----- -----

    override fun onDataLoaded(sport: Sport) {
        // selectSport reports whether the selection was made; hideOrdinarItem runs either way, and
        // child fragments are notified only when it returns false.
        val selectedSport = viewModel.selectSport(SportSelectedEvent.Source.BY_CLICK, sport)
        hideOrdinarItem()
        if (!selectedSport) {
            childFragmentManager.notifyFragmentsOnDestroy()
        }
    }

    override fun onRetry() {
        // Retrying does not reload data here; it navigates to the sports configuration command.
        viewModel.navigate(ConfigureSportsNavCmd())
    }

    override fun handleAction(action: Action) {
        // The block marks the next loading state to force a refresh, touches the live sports
        // repository, and hides the item again.
        ActionDispatcher.handle(action, 4100, this) {
            viewModel.needsRefresh = true

            viewModel.liveSportsRepository.touch()

            hideOrdinarItem()
        }
    }

    /**
     * These hold views or view-bound objects, so they are cleared with the view and rebuilt in
     * createPresenter and onBindingCreated.
     */
    override fun onDestroyView() = super.onDestroyView().also {
        toolbar = null
        bannersController = null
        matchesPagerAdapter = null
    }

    // ----- ----- Bindings ----- -----

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentLiveBinding.inflate(inflater, container, false)
}
