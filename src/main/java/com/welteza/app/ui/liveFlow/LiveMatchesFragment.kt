/*
 * Shows the live matches screen: a match list, a sports strip, banners, match search and a popup
 * for filtering matches. prepareView connects the adapters, the three view components and the
 * filter popup to the layout's views. observeViewModels then feeds LiveData from
 * LiveMatchesViewModel into the two FlexibleAdapters and the toolbar's filter indicator. Clicks on
 * rows, stakes, errors and filter items come back through the listener interfaces this class
 * implements, and are passed on to the view model, navigation commands or the basket handler.
 * onCreateView registers for new intents, and onDestroyView unregisters, detaches the components
 * and drops the popup.
 */
package com.welteza.app.ui.liveFlow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.Observer

import com.welteza.app.R
import com.welteza.app.model.Banner
import com.welteza.app.model.BaseMatch
import com.welteza.app.model.BottomMenuEntry
import app.drive.Match
import com.welteza.app.model.MatchFilter
import com.welteza.app.model.MatchMeta
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.InteractionType
import com.welteza.app.model.Screen
import com.welteza.app.model.forScreens.mainFlow.MatchNavCmd
import com.welteza.app.repository.impl.BasketComponentHandler
import com.welteza.app.ui.common.component.banners.BannersViewComponent
import com.welteza.app.ui.common.component.banners.BannersViewModel
import com.welteza.app.ui.common.component.searchMatches.SearchMatchesViewComponent
import com.welteza.app.ui.common.component.sports.SportsViewComponent
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.ui.common.event.ListSimpleClick
import com.welteza.app.ui.common.event.MatchClick
import com.welteza.app.ui.common.event.SearchedMatchClick
import com.welteza.app.ui.common.event.StakeClick
import com.welteza.app.ui.common.other.ListHolder
import com.welteza.app.ui.common.other.NewIntentListener
import com.welteza.app.ui.common.other.NewIntentListenerHolder
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forLive.AbstractToolbarLive
import com.welteza.app.ui.common.toolbars.forLive.ToolbarLive
import com.welteza.app.ui.common.toolbars.forLive.ToolbarLiveWithBottomMenu
import com.welteza.app.ui.common.toolbars.forLive.ToolbarLiveWithBurgerMenu
import com.welteza.app.ui.liveFlow.events.MatchFilterEvents
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.LifecycleDependViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.PopupWindowUtil
import com.welteza.app.util.bindVisibility_2
import com.welteza.app.util.setDebounceOnClickListener


import app.jalvedor.FavouriteMatchesViewModel
import app.ui.callbacks2.AnimationOptionsProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LiveMatchesFragment : BaseToolbarFragmentOld(),
    MatchClick,
    StakeClick,
    ErrorClick,
    SearchMatchesViewComponent.Helper,
    SearchedMatchClick,
    NewIntentListener,
    ListHolder,
    ListSimpleClick,
    MatchFilterEvents,
    AnimationOptionsProvider {

    /**
     * The navigation arguments are parsed on first use; only their flags are read, in flags().
     */
    private val args by lazy { LiveMatchesFragmentArgs.fromBundle(getSafeArguments()) }

    private val basketComponentHandler by inject<BasketComponentHandler>()
    /**
     * This one view model supplies the match list, the filter state and items, the sports strip
     * and search, and it is the only entry in both viewModels and lifecycleDependViewModels.
     */
    private val viewModel by viewModel<LiveMatchesViewModel>()
    /**
     * Koin passes Banner.Display.LIVE to the banners view model as a constructor parameter, so it
     * serves banners for this screen.
     */
    private val bannersViewModel by viewModel<BannersViewModel> { parametersOf(Banner.Display.LIVE) }

    /**
     * The rows' favourite stars, as LiveMatchesPageFragment joins them: a tap adds or removes the
     * match (a signed-out user is sent to sign in).
     */
    private val favouritesViewModel by viewModel<FavouriteMatchesViewModel> { parametersOf(Screen.LIVE_MATCHES) }

    /**
     * Both adapters are built with this fragment, which implements the click interfaces handled
     * further down.
     */
    private val matchListAdapter = FlexibleAdapter(this)

    private val sportsViewComponent = SportsViewComponent(R.string.live_bets)
    private val bannersViewComponent = BannersViewComponent()
    private val searchMatchesViewComponent = SearchMatchesViewComponent()

    private val matchFilterAdapter = FlexibleAdapter(this)
    /**
     * Created in prepareView only while an activity is attached; onDestroyView dismisses and
     * clears it, so each new view builds its own popup.
     */
    private var matchFilterPopupWindow: PopupWindow? = null
    /**
     * Null when the toolbar is not an AbstractToolbarLive; then the filter button, the filter
     * indicator and the chevron title are left unwired.
     */
    private var toolbarLive: AbstractToolbarLive? = null

    override val setContentLayoutResId = R.layout.fragment_live_matches

    override val viewModels get(): List<LiveMatchesViewModel> = listOf(viewModel)

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        requireView().live_matches_list.adapter = matchListAdapter
        requireView().live_matches_list.layoutManager = WrappedLinearLayoutManager(context)

        // A safe cast, so the other toolbar types still get a working list, banners and search.
        val toolbarLive = toolbar as? AbstractToolbarLive
        this.toolbarLive = toolbarLive

        sportsViewComponent.attach(
            activity = activity,
            sportsList = requireView().live_matches_sports_list,
            appBarLayout = requireView().live_matches_appbar,
            lifecycleOwner = viewLifecycleOwner,
            sportsViewModel = viewModel,
            titleWithChevronSwitcher = toolbarLive?.titleWithChevronSwitcher
        )

        bannersViewComponent.attach(bannersViewModel, requireView().live_matches_banners_list, viewLifecycleOwner)
        searchMatchesViewComponent.attach(this, activity, viewModel)

        // The popup has a fixed width from dimens and a height that wraps its items.
        activity?.let { activity ->
            matchFilterPopupWindow = PopupWindowUtil.createPopupWindowList(
                context = activity,
                adapter = matchFilterAdapter,
                width = activity.resources.getDimensionPixelSize(R.dimen.popup_window_match_filter_width),
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val filterButton = toolbarLive?.filterButton
        val popupWindow = matchFilterPopupWindow
        // The click is wired only when both the button and the popup exist; the popup opens as a
        // drop-down anchored under the button.
        if (filterButton != null && popupWindow != null) {
            filterButton.setDebounceOnClickListener {
                popupWindow.showAsDropDown(filterButton)
            }
        }
    }

    override fun observeViewModels() {
        // The indicator shows only for WITH_VIDEO and hides for ALL_MATCHES. Null values are
        // skipped, and if the LiveData itself is null, no observer is added.
        viewModel.getMatchFilterLiveData()?.observe(viewLifecycleOwner, Observer { matchFilter ->
            matchFilter ?: return@Observer

            val isVisible = when (matchFilter) {
                MatchFilter.ALL_MATCHES -> false
                MatchFilter.WITH_VIDEO -> true
            }
            toolbarLive?.filterAppliedView.bindVisibility_2(isVisible)
        })
        // These items become the popup's rows, and a tap on one lands in simpleItemClicked.
        viewModel.getMatchFilterItems()?.observe(viewLifecycleOwner, Observer { matchFilterItems ->
            matchFilterItems ?: return@Observer

            matchFilterAdapter.submitList(matchFilterItems)
        })
        viewModel.getMatchListViewState()?.observe(viewLifecycleOwner, Observer { items ->
            items ?: return@Observer

            matchListAdapter.submitList(items)
        })

        sportsViewComponent.observeViewModels()
        bannersViewComponent.observeViewModels()
        // Navigation commands from the favourites view model are carried out against this
        // fragment.
        favouritesViewModel.navCommands.observeFragmentNavCommands(this, false)
    }

    /**
     * A favourite tap passes the match to the favourites view model with 0L and
     * InteractionType.CLICK, and the caller gets that call's result.
     */
    override fun resolveOptions(match: Match): AnimationOptionsProvider.AnimationResult =
        favouritesViewModel.onFavouriteClick(match, 0L, InteractionType.CLICK)

    override fun linkedMatchClicked(baseMatch: Match, linkedMatch: Match) {
        // The linked match is opened by its own id, with metadata built from both the base match
        // and the linked match.
        MatchNavCmd(linkedMatch.id, MatchMeta.createForStakesLinked(baseMatch, linkedMatch)).executeWithFragment(this)
    }

    override fun matchClicked(match: Match) {
        MatchNavCmd(match.id, MatchMeta.createForStakes(match)).executeWithFragment(this)
    }

    override fun stakeClicked(ordinarBundle: OrdinarBundle) {
        // The stake is handed to the basket handler together with this fragment.
        basketComponentHandler.proceedStake(ordinarBundle, this)
    }

    override val lifecycleDependViewModels: List<LifecycleDependViewModel> get() = listOf(viewModel)

    /**
     * Any retry from an error view reloads the whole view model.
     */
    override fun errorClicked(errorView: ErrorView) {
        viewModel.reload()
    }

    override fun searchedMatchClicked(match: BaseMatch) {
        searchMatchesViewComponent.searchedMatchClicked(match)
    }

    override fun wannaToggleLinkedMatches(matchId: Long) {
        viewModel.toggleExpandLinkedMatches(matchId)
    }

    /**
     * While a search runs, the app bar collapses to zero height. The layout params are assigned
     * again because on Android the new height takes effect only once they are set on the view.
     */
    override fun searchStarted() {
        val appBarLayout = requireView().live_matches_appbar
        val layoutParams = appBarLayout.layoutParams
        layoutParams.height = 0
        requireView().live_matches_appbar.layoutParams = layoutParams
    }

    /**
     * Restores the height that searchStarted set to zero.
     */
    override fun searchEnded() {
        val appBarLayout = requireView().live_matches_appbar
        val layoutParams = appBarLayout.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requireView().live_matches_appbar.layoutParams = layoutParams
    }

    override fun onBackPressed(): Boolean {
        // When a toolbar exists, its answer is returned even if it is false; the base handling
        // runs only when there is no toolbar.
        return toolbar?.onBackPressed() ?: super.onBackPressed()
    }

    /**
     * Registered before the view is inflated and removed in onDestroyView, so new intents reach
     * this fragment only while it has a view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? NewIntentListenerHolder)?.addNewIntentListener(this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The listener is removed first, then the base teardown runs, then the components detach and
     * the popup is dismissed, so no popup stays on screen after the view is gone.
     */
    override fun onDestroyView() {
        (activity as? NewIntentListenerHolder)?.removeNewIntentListener(this)

        super.onDestroyView()

        sportsViewComponent.detach()
        bannersViewComponent.detach()
        searchMatchesViewComponent.detach()

        matchFilterPopupWindow?.dismiss()
        matchFilterPopupWindow = null
    }

    override fun onNewIntent(intent: Intent?) {
        (toolbar as? AbstractToolbarLive)?.onNewIntent(intent)
    }

    /**
     * The toolbar type follows the activity: the burger-menu variant, the bottom-menu variant with
     * the LIVE entry, or a plain ToolbarLive. All three are placed in the toolbar container, so
     * this needs the view to exist already.
     */
    override fun createToolbar(activity: Activity): BaseToolbar {
        return when(activity) {
            is BurgerMenuActivity -> {
                ToolbarLiveWithBurgerMenu(
                    activity,
                    childFragmentManager,
                    searchMatchesViewComponent,
                    toolbarConfig(),
                    requireView().live_matches_toolbar_container,
                )
            }
            is BottomMenuActivity -> {
                ToolbarLiveWithBottomMenu(
                    activity,
                    childFragmentManager,
                    bottomMenuEntry(),
                    searchMatchesViewComponent,
                    toolbarConfig(),
                    requireView().live_matches_toolbar_container,
                )
            }
            else -> ToolbarLive(searchMatchesViewComponent, toolbarConfig(), activity, requireView().live_matches_toolbar_container)
        }
    }

    override fun flags(): Int = args.flags

    override fun bottomMenuEntry() = BottomMenuEntry.LIVE

    override fun scrollToTopOfList() {
        val list = requireView().live_matches_list ?: return
        // Scrolling is skipped only when the adapter reports zero items; with no adapter at all,
        // the comparison is false and the scroll still runs.
        if (list.adapter?.itemCount == 0) return

        list.smoothScrollToPosition(0)
    }

    override fun simpleItemClicked(data: Any?) {
        // Clicks whose data is not a MatchFilter are ignored.
        val matchFilter = data as? MatchFilter ?: return

        // hide popup
        matchFilterPopupWindow?.takeIf { it.isShowing }?.dismiss()

        // new filter
        viewModel.newMatchFilter(matchFilter)
    }

    override fun resetFilter() {
        // Going back to ALL_MATCHES also hides the filter indicator through the observer in
        // observeViewModels.
        viewModel.newMatchFilter(MatchFilter.ALL_MATCHES)
    }
}

// Views of R.layout.fragment_live_matches, looked up by id as the rest of the code gets them.
private val View.live_matches_appbar get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.live_matches_appbar)!!
private val View.live_matches_banners_list get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.live_matches_banners_list)!!
private val View.live_matches_list get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.live_matches_list)!!
private val View.live_matches_sports_list get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.live_matches_sports_list)!!
private val View.live_matches_toolbar_container get() = findViewById<android.widget.FrameLayout>(R.id.live_matches_toolbar_container)!!
