/*
 * Shows a championship's match list with time and video filter chips, a filter-reset icon and a
 * toolbar carrying the sport title, search and balance buttons. Navigation arguments produce
 * checked parameters that Koin passes into ChampMatchesViewModel, and attachChildControllers
 * observes that view model's LiveData to fill the adapter, chips, spinner and toolbar. The toolbar
 * is built in createPresenter and held in toolbarPresenter2 until onDestroyView clears it, so
 * every toolbar update is a null-safe call. Match, stake, coupon and favourite callbacks are
 * routed to the view model, the basket handler or the favourites view model.
 */
package com.welteza.app.ui.talleNixFlow

import actions.Action
import com.welteza.app.model.ColorChanger
import actions.ActionListener
import actions.dispatch
import app.analytics.events.MatchClickEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.util.playAnimation
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.AnimationOptionsProvider
import app.ui.callbacks2.AnimationOptionsProvider.AnimationResult
import callbacks.CouponFragment
import app.ui.callbacks2.CouponListener
import app.ui.callbacks2.ScreenEventListener
import app.talleNix.ChampMatchesNavArgs
import app.talleNix.ChampMatchesViewModel
import app.talleNix.ChampMatchesViewState
import app.talleNix.FilterResetClickHandler
import app.talleNix.HideOrdinarClickHandler
import app.talleNix.SearchClickHandler
import app.talleNix.StickySportScrollListener
import app.talleNix.TimeFilterDialogClickHandler
import app.talleNix.TimeFilterResetClickHandler
import app.talleNix.VideoFilterClickHandler
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.InteractionType
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.asMatchChain4
import com.welteza.app.model.check
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.uiCore.listCore.sticky.StickyLinearLayoutManager
import app.binding.RefreshListBinding
import app.drive.Match
import app.ui.card.PositionCacheAdapter
import app.ui.card.Refreshable
import app.ui.card.StakeScroller
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.inject
import com.welteza.app.repository.impl.BasketComponentHandler
import com.welteza.app.ui.brireMexFlow.toOrdinarBundle
import app.report.ClickHouseReport
import app.toolbar.BaseToolbar
import app.toolbar.ChampMatchesToolbar
import app.common.util.applyRefreshColors
import app.common.util.requireDataOrNull
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.jalvedor.FavouriteMatchesViewModel
import app.jalvedor.ToolbarBalanceViewModel.BalanceViewState

/**
 * Implements the listener interfaces so that the adapter, the click handlers and the coupon flow
 * can call straight back into this fragment.
 */
class TalleNixFragment :
    BaseDrawerFragment<RefreshListBinding>(),
    ScreenEventListener, CouponListener,
    ActionListener, Refreshable,
    CouponFragment,
    AnimationOptionsProvider {

    /**
     * Null before createPresenter runs and again after onDestroyView, so each use goes through ?.
     */
    private var toolbarPresenter2: ChampMatchesToolbar? = null

    /**
     * Parsed once on first use; getNavBundle and parameters both read this same instance.
     */
    private val navArgs by lazy {
        ChampMatchesNavArgs.fromBundle(screenArguments)
    }

    /**
     * A field rather than view state, so the adapter and its items outlive a destroyed and
     * recreated view.
     */
    internal val matchesAdapter = PositionCacheAdapter(this)

    /**
     * Computed once, so the view model and getExtraParams see the same checked parameters.
     */
    private val parameters by lazy {
        val params = navArgs.talleNixParameters
        params.check(stakeTracker)
    }

    /**
     * The first access forces navArgs and then parameters, since the Koin factory needs them.
     */
    internal val viewModel by viewModel<ChampMatchesViewModel> { parametersOf(parameters) }

    /**
     * Registered through getChildControllers; resolveOptions sends favourite clicks here.
     */
    private val rowViewModel by viewModel<FavouriteMatchesViewModel> { parametersOf(Screen.CHAMP_MATCHES) }

    private val basketComponentHandler by inject<BasketComponentHandler>()

    override fun attachChildControllers() {
        super.attachChildControllers()
        // A null list is ignored, so the adapter keeps its previous items.
        viewModel.content?.observe(viewLifecycleOwner) { matchItems ->
            matchItems?.let(matchesAdapter::setItems)
        }
        viewModel.viewState?.observe(viewLifecycleOwner) {
          if (it !=null){
              val state = it as ChampMatchesViewState
              binding?.let { binding ->
                  var visibleViewCount = 0
                  if (binding.firstChip.setModel(state.timeModel)) visibleViewCount++
                  if (binding.secondChip.setModel(state.videoModel)) visibleViewCount++
                  if (setVisible(binding.emptyIcon, state.isResetFiltersButtonVisible)) visibleViewCount++

                  toolbarPresenter2?.sportTitle?.setSportName(state.toolbarTitle)
                  // The animation needs at least one change and more than 500 ms elapsed; with 2
                  // changes at 300 ms nothing animates.
                  if (visibleViewCount > 0 && getElapsedTimeMillis() > 500L) playAnimation(binding.contentLayout)
              }

              }

        }
        viewModel.isLoadingLiveData?.observe(viewLifecycleOwner) {
            // The pull-to-refresh spinner follows the view model's loading flag, not the refresh()
            // call.
            if (it != null) binding?.swipeRefreshLayout?.isRefreshing = it
        }
        viewModel.sportLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                // Any non-null sport triggers the drawer animation; getColorConfig2 reads the same
                // LiveData for its colours.
                animateDrawer()
            }
        }
        viewModel.toolbarBalance.viewState?.observe(viewLifecycleOwner) {
            if (it != null) {
               // Sets both the balance text and the button's visibility from one state.
               val state = it as BalanceViewState
                toolbarPresenter2?.balanceButton?.setBalance(state.balanceButtonText)
                setVisible(toolbarPresenter2?.balanceButton,state.isBalanceVisible)
            }
        }
    }
    override fun getExtraParams(): Map<String, Any> {
        val params = parameters.entries
        val pageType = when {
            // Empty entries give ELSE, all live gives LIVE and none live gives LINE; a mix such as
            // one live and one not falls to ELSE.
            params.isEmpty() -> ClickHouseReport.PageType.ELSE
            params.all { it.isLive } -> ClickHouseReport.PageType.LIVE
            params.none { it.isLive } -> ClickHouseReport.PageType.LINE
            else -> ClickHouseReport.PageType.ELSE
        }
        return mapOf(Pair("pageType", pageType))

    }
    override fun onBindingCreated(binding: RefreshListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // swipeRefreshLayout
        binding.swipeRefreshLayout.apply {
            applyRefreshColors(activity)
            // Pulling only calls refresh(), which scrolls to the top; reloading is left to the
            // view model.
            setOnRefreshListener { refresh() }
        }

        // recyclerView
        val manager = StickyLinearLayoutManager(context)
        binding.recyclerView.run {
            adapter = matchesAdapter
            layoutManager = manager
            // Wired only if the toolbar already exists; with toolbarPresenter2 null these buttons
            // get no handlers.
            toolbarPresenter2?.searchButton?.setOnClickAction(SearchClickHandler(this@TalleNixFragment))
            (toolbarPresenter2?.balanceButton).setOnClickAction(HideOrdinarClickHandler(this@TalleNixFragment))
            addOnScrollListener(StickySportScrollListener(manager, this@TalleNixFragment))
        }

        // Tapping the chip body opens the time dialog, while its right image resets the time
        // filter.
        val timeFilterDialogClickHandler = TimeFilterDialogClickHandler(this@TalleNixFragment)
        binding.firstChip.apply {
            setOnClickAction(timeFilterDialogClickHandler)
            rightImageView.setOnClickAction(TimeFilterResetClickHandler(this@TalleNixFragment))
        }
        binding.emptyIcon.setOnClickAction(FilterResetClickHandler(this@TalleNixFragment))
        binding.secondChip.setOnClickAction(VideoFilterClickHandler(this@TalleNixFragment))
    }

    override fun onOrdinarItemShown(ordinarItem: OrdinarItem) {
        // Does nothing useful after the view is gone, since binding is then null.
        StakeScroller.scrollToStakeInAdapter(matchesAdapter, ordinarItem, binding?.recyclerView)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding {
        return RefreshListBinding.inflate(inflater, container, false)
    }


    override fun onEvent(match: Match) {
        val viewModel = viewModel
        val matchId = match.id
        // The match chain is built from the repository's current data at the moment of the click.
        viewModel.navigate(
            MatchNavCmd(
                match,
                matchId,
                viewModel.screen,
                viewModel.champMatchesRepository.getChampMatchesFlow().requireDataOrNull().asMatchChain4(),
            )
        )
        // The filter is read after navigating so the report carries the time filter and video flag
        // in force at the click.
        val filter = viewModel.champMatchesFilterRepository.getFilter()
        viewModel.screen.let {
           viewModel.appReport.onEvent(MatchClickEvent(match, it, filter.timeFilter, filter.onlyWithVideo))
        }

    }

    override fun createPresenter(
        activity: FragmentActivity,
        binding: RefreshListBinding
    ): BaseToolbar {
        // Kept in toolbarPresenter2 so the observers and click wiring can reach the toolbar's
        // views.
        return ChampMatchesToolbar(activity, binding.toolbarContainer,getNavBundle()).also {
            toolbarPresenter2 = it
        }
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: RefreshListBinding): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container is recoloured by the colour config.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so code running without a view finds null instead of the old toolbar.
        toolbarPresenter2 = null
    }

    override fun getScreen(): Screen = Screen.CHAMP_MATCHES

    override fun getChildControllers(): List<BaseViewModel> = listOf(rowViewModel)

    override fun createRootController(): BaseViewModel = viewModel

    override fun getColorConfig2(): ColorConfig {
        // With a sport, its theme supplies both colours; otherwise the nav bundle's initial config
        // is used, then defaultColorConfig.
        val sport = viewModel.sportLiveData.value
        if (sport != null) {
            val sportTheme = sport.id.findSportUIModel().sportColor.getTheme()
            return ColorConfig(
                sportTheme.primaryColor,
                sportTheme.primaryDarkColor
            )
        }

        return getNavBundle().initialColorConfig ?: defaultColorConfig
    }

    override fun getNavBundle(): MainNavCmdBundle = navArgs.mainNavCmdBundle

    override fun onStakeChanged(stakeModel: StakeModel) {
        // The fast bet goes through first, then the shown single-bet item is hidden.
        viewModel.proceedFastBet(stakeModel)
        hideOrdinarItem()
    }

    override fun refresh() {
        binding?.recyclerView?.run {
            // With 0 items nothing scrolls; with 12 items the list smooth-scrolls back to position
            // 0.
            val need = adapter?.itemCount == 0
            if (!need) smoothScrollToPosition(0)
        }
    }

    /** A stake not yet taken goes the home feed's way: the single bet dialog, or straight into the basket. */
    override fun onCouponItemStateChanged(couponItemState: CouponItemState) {
        if (couponItemState is CouponItemState.NotAdded && !couponItemState.inProgress) {
            basketComponentHandler.proceedStake(couponItemState.toOrdinarBundle(), this)
        } else {
            // Every other state, including a NotAdded stake still in progress, goes to the view
            // model, and its result is passed to handleProceedStakeResult.
            viewModel.proceedStake(couponItemState).also(::handleProceedStakeResult)
        }
    }

    override fun onCouponReset() {
        // Resetting the coupon also clears the championship filters and hides any open single-bet
        // item.
        viewModel.champMatchesFilterRepository.reset()
        hideOrdinarItem()
    }

    override fun onCouponCleared() {
       viewModel.dismissStakeNavigator()
    }

    override fun resolveOptions(match: Match): AnimationResult {
        // The single-bet item is hidden before the favourite toggle, which is sent as a click with
        // 0L.
        hideOrdinarItem()
        return rowViewModel.onFavouriteClick(match, 0L, InteractionType.CLICK)
    }

    override fun handleAction(action: Action) {
        // The block stops the loading flag, reloads the championship matches and hides the
        // single-bet item.
        action.dispatch(4100, this) {
            viewModel.run {
              loadingLiveData.postValue(false)
            champMatchesRepository.refresh()
                hideOrdinarItem()
            }
        }
    }

    companion object {
        private const val DEFAULT_ID = 0
    }

}
