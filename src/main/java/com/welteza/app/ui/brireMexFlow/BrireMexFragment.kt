/*
 * Shows the main matches list and turns the events raised by its items, toolbar and status chips
 * into calls on MainMatchesViewModel, its filter repository and the basket handler. LiveData
 * observers push list items, refresh state and balance into the adapter and toolbar. A coroutine
 * tied to the view lifecycle collects uiState and plays the guide animation on the first visible
 * top match holder, or installs a scroll listener that can play it later. The loading and
 * scrollListener fields carry that guide state between calls. The toolbar buttons get their
 * listeners in onBindingCreated only if createPresenter has already stored the presenter.
 */
package com.welteza.app.ui.brireMexFlow

import actions.Action
import actions.ActionListener
import actions.handleAction
import app.analytics.events.ChampClickEvent
import app.analytics.events.ClickBannerEvent
import app.analytics.events.ClickFilterVideoEvent
import app.analytics.events.GuideFavouritesEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.BannerListener
import app.ui.callbacks2.CouponListener
import app.ui.callbacks2.ScreenEventListener
import com.welteza.app.kz.R
import com.welteza.app.model.Banner
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.Stake
import com.welteza.app.model.StakeModel
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.navCmd.ChampMatchesNavCmd
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SelectSportDialogNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.repository.impl.BasketComponentHandler
import com.welteza.app.model.toMatchChain
import com.welteza.app.model.toMatchChain2
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.listCore.sticky.StickyLinearLayoutManager
import app.ui.card.LinkNavigator
import app.ui.card.Refreshable
import app.ui.card.StakeScroller
import databinding.MainMatchesBinding
import app.drive.Championship
import app.drive.Match
import app.drive.Sport
import app.livechat.listener.ChatEventListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.ProviderActionListener
import listeners.StatusListener
import listeners.TimerListener
import app.briremex.HideOrdinarClickListener
import app.briremex.MainMatchesAction
import app.briremex.BrireMexFragmentArgs
import app.briremex.MainMatchesViewModel
import app.briremex.MatchSwipeListener
import app.briremex.MatchesScrollListener
import app.briremex.SearchMatchesClickListener
import app.briremex.TopFavouritesSwipeCallback
import app.briremex.ViewIdHolder
import app.userheader.NavCmdEvents
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.jalvedor.FavouriteMatchesViewModel
import app.toolbar.BaseToolbar
import app.toolbar.MainToolbar
import app.topmatches.TopMatchViewHolder2
import app.common.util.applyRefreshColors
import app.common.util.scrollToTop
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.showOrGone

class BrireMexFragment : BaseDrawerFragment<MainMatchesBinding>(),
    Refreshable,
    ActionListener,
    CouponListener,
    ScreenEventListener,
    ChatEventListener,
    BannerListener,
    NavCmdEvents,
    TimerListener,
    StatusListener,
    ProviderActionListener {

    /**
     * Parsed lazily from screenArguments on first use, so both the nav bundle and the view model's
     * sport id come from the same parsed arguments.
     */
    private val navArgs by lazy { BrireMexFragmentArgs.fromBundle(screenArguments) }

    /**
     * When the arguments carry no bundle, the screen falls back to MainNavCmdBundle.mainMatches,
     * which also supplies the initial colour config in getColorConfig2.
     */
    override fun getNavBundle(): MainNavCmdBundle =
         navArgs.mainNavCmdBundle
            ?: MainNavCmdBundle.mainMatches

    /**
     * Held so the balance observer and onBindingCreated can reach the toolbar's buttons;
     * onDestroyView nulls it, and every use goes through a safe call.
     */
    private var toolbarPresenter4: MainToolbar? = null

    override fun createRootController(): BaseViewModel = mainMatchesViewModel
    override fun getChildControllers(): List<BaseViewModel> = listOf(favouriteMatchesViewModel)
    override fun getRecyclerViews(): List<RecyclerView?> = listOf(binding?.contentRecyclerView)

    /**
     * Created once per fragment instance, so it outlives each view and is attached again to the
     * new RecyclerView in onBindingCreated.
     */
    private val adapter = ViewIdHolder(this)

    /**
     * Keyed by the sport id from the navigation arguments.
     */
    private val mainMatchesViewModel by viewModel<MainMatchesViewModel> {
        parametersOf(navArgs.sportId)
    }

    private val favouriteMatchesViewModel by viewModel<FavouriteMatchesViewModel> {
        parametersOf(Screen.MAIN)
    }

    private val basketComponentHandler by inject<BasketComponentHandler>()

    /** The screen's view models as the click listeners of app.briremex reach them. */
    internal val mainViewModel: MainMatchesViewModel get() = mainMatchesViewModel
    internal val extraViewModel: FavouriteMatchesViewModel get() = favouriteMatchesViewModel

    override fun getScreen(): Screen = Screen.MAIN

    override fun createPresenter(activity: FragmentActivity, binding: MainMatchesBinding): BaseToolbar {
        val presenter = MainToolbar(
            activity,
            binding.toolbarContainer,
            getNavBundle(),
            R.string.main_.toTextWrapper()
        )
        toolbarPresenter4 = presenter
        return presenter
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // The value itself is ignored; any change of sport triggers the drawer animation, and
        // getColorConfig2 reads the same LiveData to pick the theme.
        mainMatchesViewModel.selectedSportIdLiveData.observe(viewLifecycleOwner) {
            animateDrawer()
        }

        mainMatchesViewModel.mainMatchesLiveData?.observe(
            viewLifecycleOwner,
            Observer { sportId ->
                sportId?.let {  }
            }
        )

        mainMatchesViewModel.mainMatchesItems?.observe(
            viewLifecycleOwner,
            Observer { mainMatchesViewItems ->
                mainMatchesViewItems?.let {
                    // The flag is set in the commit callback, so it changes only after the differ
                    // has applied the new list, never before.
                    adapter.submitList(it.items) {
                        mainMatchesViewModel.guideEnabledFlow.value = it.hasLiveItems
                    }
                }
            }
        )
        // Drives the pull-to-refresh spinner; a null value leaves the spinner as it is.
        mainMatchesViewModel.loadingFlag?.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding?.swipeRefreshLayout?.isRefreshing = it
            }
        })

        mainMatchesViewModel.toolbarBalanceViewModel.viewState?.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    // Both balance text and visibility come from one view state, and nothing
                    // changes when the presenter is null.
                    toolbarPresenter4?.balanceButton?.setBalance(it.balanceText)
                    toolbarPresenter4?.balanceButton.showOrGone(it.isBalanceVisible)
                }
            }
        )


        viewLifecycleOwner.lifecycle.apply {
            coroutineScope.launch {
                // Collection stops when the view drops below STARTED and restarts on the next
                // start; runCatching keeps an exception from restoreScrollPosition from ending the
                // collection.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mainMatchesViewModel.uiState.collect {
                        runCatching { restoreScrollPosition(it) }
                    }
                }
            }
        }
    }

    override fun onEvent(sport: Sport, championship: Championship) {
        mainMatchesViewModel.run {
            // The championship click is reported before navigation, and both run on the main view
            // model.
            appReport.report(
                ChampClickEvent(screen, sport.id, championship.id, championship.name, sport.name)
            )
            navigate(
                ChampMatchesNavCmd(
                    TalleNixParameters.forLineAndLive(sport, championship)
                )
            )
        }
    }

    override fun onItemSelected(match: Match) {
        // The match chain is built from the repository's current main value, as in onEvent.
        mainMatchesViewModel.openMatch(
            match,
            mainMatchesViewModel.mainRepository.mainFlow.value.toMatchChain()
        )
    }

    /**
     * Last uiState value handled, or null when none has been seen since the last pause; it lets
     * restoreScrollPosition ignore repeated values.
     */
    private var loading: Boolean? = null

    /**
     * Kept so the listener can be removed before a new one is added and once the animation has
     * played.
     */
    private var scrollListener: MatchesScrollListener? = null

    /**
     * Plays the guide animation on the first visible top match holder once items appear,
     * or waits for the list to be scrolled when none can be played right away.
     */
    private suspend fun restoreScrollPosition(hasItems: Boolean) {
        val recyclerView = binding?.contentRecyclerView ?: return
        // A repeated value is skipped: true then true runs the guide once, while true, false, true
        // runs it twice because false is stored in between.
        if (hasItems == loading) return
        loading = hasItems
        if (!hasItems) return

        // When a holder is already visible, the code waits a second and then looks again, because
        // the list may have changed or scrolled during the delay.
        if (findAnimatableHolder() != null) {
            delay(1000)
        }

        val holder = findAnimatableHolder()
        // The animation plays only while the list is idle; otherwise the old scroll listener is
        // removed before the new one is added, so at most one listener from here stays attached.
        if (holder != null && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playHolderAnimation(holder)
        } else {
            binding?.let {
                this.scrollListener?.let { old -> it.contentRecyclerView.removeOnScrollListener(old) }
                val scrollListener = MatchesScrollListener(this)
                this.scrollListener = scrollListener
                it.contentRecyclerView.addOnScrollListener(scrollListener)
            }
        }
    }

    /**
     * Returns null when there is no binding or when the layout manager is not a
     * WrappedLinearLayoutManager.
     */
    fun findAnimatableHolder(): TopMatchViewHolder2? {
        val recyclerView = binding?.contentRecyclerView ?: return null
        val layoutManager =
            recyclerView.layoutManager?.let { it as? WrappedLinearLayoutManager }
                ?: return null
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        // Guards against an empty visible range, where the first position is greater than the
        // last.
        if (firstPosition > lastPosition) return null

        // Visible positions are checked in order, and the first TopMatchViewHolder2 wins: with
        // positions 3 to 7 visible and top match holders at 5 and 6, the holder at 5 is returned.
        return (firstPosition..lastPosition)
            .asSequence()
            .mapNotNull { recyclerView.findViewHolderForAdapterPosition(it) }
            .firstOrNull { it is TopMatchViewHolder2 }
            ?.let {
                it as? TopMatchViewHolder2
            }
    }

    /**
     * Does nothing once the view is gone; otherwise it removes the scroll listener so it cannot
     * fire again, reports the guide event, clears the storage's pending state and then starts the
     * holder's animator set.
     */
    fun playHolderAnimation(holder: TopMatchViewHolder2) {
        if (binding == null) return
        scrollListener?.let {
            binding?.contentRecyclerView?.removeOnScrollListener(it)
        }
        mainMatchesViewModel.run {
            val event = GuideFavouritesEvent(screen)
            appReport.report(event)
            mainMatchesStorage.clearPending()
        }
        holder.animatorSet.start()
    }

    override fun onOrdinarItemShown(ordinarItem: OrdinarItem) {
        // Searches the adapter's current list for the item's stake and scrolls the list to it.
        StakeScroller.scrollToStake(
            adapter.differ.readOnlyList,
            ordinarItem,
            binding?.contentRecyclerView
        )
    }

    override fun onBannerClicked(banner: Banner) {
        val cmd = LinkNavigator.createNavCmd(banner.link, activity)
        val event = ClickBannerEvent(
            banner,
            mainMatchesViewModel.screen
        )
        // The banner click is reported even when the link yields no command; navigation happens
        // only when it does.
        mainMatchesViewModel.run {
            appReport.report(event)
            if (cmd != null) {
                navigate(cmd)
            }
        }
    }

    override fun onEvent(match: Match) {
        // Builds the match chain from the repository's current main value, the same way
        // onItemSelected does.
        mainMatchesViewModel.openMatch(
            match,
            mainMatchesViewModel
                .mainRepository
                .mainFlow
                .value
                .toMatchChain()
        )
    }

    /**
     * The tag is not used; every command goes to the view model's navigate.
     */
    override fun openNavCmd(tag: String?, navCmd: NavCmd) {
        mainMatchesViewModel.navigate(navCmd)
    }

    override fun onAction(action: Action) {
        // The block clears the expanded championships, resets the repository, posts a loading
        // value of false and closes the bet slip item, in that order.
        action.handleAction(4100, this) {
            mainMatchesViewModel.expandedChampionships.value = emptySet()
            mainMatchesViewModel.mainRepository.reset()
            mainMatchesViewModel.loadingLiveData.postValue(false)
            refreshOnAction()
        }
    }

    override fun onCouponCleared() {
        mainMatchesViewModel.dismissStakeNavigator()
    }

    /**
     * A stake not yet taken goes the live list's way: the single bet dialog, or straight into a
     * coupon that holds stakes already. handleProceedStakeResult shows its dialog only through the
     * coupon sheet of a MainActivity built from a screen, which the main activities are not.
     */
    override fun onCouponItemStateChanged(couponItemState: CouponItemState) {
        // An item that is NotAdded but still in progress takes the view model path, like every
        // other state.
        if (couponItemState is CouponItemState.NotAdded && !couponItemState.inProgress) {
            basketComponentHandler.proceedStake(couponItemState.toOrdinarBundle(), this)
        } else {
            handleProceedStakeResult(mainMatchesViewModel.proceedStake(couponItemState))
        }
    }

    override fun onStakeChanged(stakeModel: StakeModel) {
        // The fast bet goes to the view model first, then the open bet slip item is closed.
        mainMatchesViewModel.proceedFastBet(stakeModel)
        refreshOnAction()
    }

    override fun onTimeoutChanged(timeout: Long) {
        val expandedChampionships = mainMatchesViewModel.expandedChampionships
        val value = expandedChampionships.value
        // Toggles the value in the set: with {7}, a timeout of 7 gives the empty set, and a
        // timeout of 9 gives {7, 9}.
        expandedChampionships.value = if (value.contains(timeout)) value - timeout else value + timeout
        refreshOnAction()
    }

    override fun onRetry() {
        // The bet slip item is closed before the filter repository is reset.
        refreshOnAction()
        mainMatchesViewModel.mainMatchesFilterRepository.reset()
    }

    override fun onStatusShown(action: MainMatchesAction) {
        when (action) {

            MainMatchesAction.SPORT -> {
                val filterRepository = mainMatchesViewModel.mainMatchesFilterRepository
                val filter = filterRepository.filter
                // With no sport filter, the sport chip opens the sport dialog; otherwise it clears
                // the sport filter. Other actions only close the bet slip item.
                if (filter.sportId == null) {
                    mainMatchesViewModel.navigate(SelectSportDialogNavCmd())
                } else {
                    filterRepository.setFilter(filter.copy(sportId = null))
                }
            }

            else -> {
            }
        }
        refreshOnAction()
    }

    override fun onStatusHidden(action: MainMatchesAction) {
        mainMatchesViewModel.run {
            when (action) {
                MainMatchesAction.SPORT -> {
                    // A hidden SPORT chip always opens the sport dialog, whatever the current
                    // filter holds.
                    navigate(SelectSportDialogNavCmd())
                }
                MainMatchesAction.TODAY -> {
                    val filter = mainMatchesFilterRepository.filter
                    mainMatchesFilterRepository.setFilter(filter.copy(onlyToday = !filter.onlyToday))
                }
                MainMatchesAction.VIDEO -> {
                    val filter = mainMatchesFilterRepository.filter
                    // The flag is negated once and the same value is stored and reported: false
                    // becomes true, and the event carries true.
                    val onlyWithVideo = !filter.onlyWithVideo
                    mainMatchesFilterRepository.setFilter(filter.copy(onlyWithVideo = onlyWithVideo))
                    appReport.report(ClickFilterVideoEvent(screen, onlyWithVideo))
                }
                else -> {
                }
            }
        }
        refreshOnAction()
    }

    override fun getColorConfig2(): ColorConfig {
        // With no selected sport, the bundle's initial colours are used, or defaultColorConfig
        // when the bundle has none; otherwise the colours come from the sport's theme.
        val sportId = mainMatchesViewModel.selectedSportIdLiveData.value
            ?: return getNavBundle().initialColorConfig ?: defaultColorConfig
        val theme = sportId.findSportUIModel().sportColor.getTheme()
        return ColorConfig(theme.primaryColor, theme.primaryDarkColor)
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: MainMatchesBinding
    ): List<ColorChanger.Model.ViewBackground> {
        return listOf(
            ColorChanger.Model.ViewBackground(binding.toolbarContainer, config.primaryColor)
        )
    }

    override fun refresh() {
        // A refresh only scrolls to the top; it does not reload data.
        binding?.contentRecyclerView?.scrollToTop()
    }

    /** After a list action the open bet slip item is closed. */
    private fun refreshOnAction() {
        hideOrdinarItem()
    }

    override fun onBindingCreated(binding: MainMatchesBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.swipeRefreshLayout.apply {
            applyRefreshColors(activity)
            setOnRefreshListener {
                this@BrireMexFragment.refresh()
                // The spinner is switched off straight after the swipe, since refresh itself loads
                // nothing; the loadingFlag observer can still switch it back on.
                isRefreshing = false
            }
        }

        val context = requireContext()
        // A new touch helper is attached to each new view's RecyclerView, with swipes going to
        // MatchSwipeListener.
        ItemTouchHelper(
            TopFavouritesSwipeCallback(
                context,
                MatchSwipeListener(this)
            )
        ).attachToRecyclerView(binding.contentRecyclerView)

        binding.contentRecyclerView.apply {
            setHasFixedSize(true)
            // Each view gets a new StickyLinearLayoutManager but reuses the fragment's one
            // adapter.
            layoutManager = StickyLinearLayoutManager(this@BrireMexFragment.context)
            adapter = this@BrireMexFragment.adapter
            setNoOverScroll()
        }

        // Runs only if createPresenter has already stored the presenter; otherwise the search and
        // balance buttons get no listeners here.
        toolbarPresenter4?.let {
            it.searchButton?.setOnClickAction(SearchMatchesClickListener(this))
            it.balanceButton?.setOnClickAction(HideOrdinarClickListener(this))
        }
    }

    override fun onCancel() {
        // Cancelling leads to the favourite matches screen.
        mainMatchesViewModel.navigate(FavouriteMatchesNavCmd())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the toolbar reference together with the view, so later observers and clicks do
        // nothing through it.
        toolbarPresenter4 = null
    }

    override fun onPause() {
        super.onPause()
        // Forgetting the last value makes the first uiState value after resuming pass the check in
        // restoreScrollPosition, so the guide is evaluated again.
        loading = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainMatchesBinding {
        // Passes false so the inflated root is not attached to the container; the caller places
        // it.
        return MainMatchesBinding.inflate(inflater, container, false)
    }
}

/** The stake and its match as the single bet dialog and the basket take them. */
internal fun CouponItemState.NotAdded.toOrdinarBundle() = OrdinarBundle(
    stake = Stake(
        apid = stake.apid,
        group = 0,
        maxBet = stake.maxBet,
        fullName = stake.name.value,
        shortName = stake.name.shortValue,
        categoryName = stake.name.categoryName,
        nameAddition = "",
        nameOfCoefficient = "",
        coefficientValue = CoefficientValue(stake.coefficient.valueBigDecimal, stake.coefficient.valueFractionalString),
    ),
    match = match.asLightMatch(),
    from = OrdinarBundle.From.MATCH_LIST,
)
