/*
 * Shows the live matches of one sport as a scrolling list, with the sport id passed in the
 * fragment arguments by `newInstance`. `LiveMatchesPageViewModel` combines repository flows into
 * list items, and the adapter receives each new list once child controllers are attached. User
 * callbacks from cards, the coupon and dispatched actions go to the page view model, which logs an
 * analytics event where one is sent, then navigates or updates bets. Favourite clicks are the
 * exception and go to the separate favourites view model.
 */
package app.livematches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import actions.Action
import actions.ActionDispatcher
import actions.ActionListener
import app.analytics.events.ChampClickEvent
import app.analytics.events.MatchClickEvent
import app.jalvedor.FavouriteMatchesViewModel
import app.binding.FragmentLiveMatchesPageBinding
import app.common.util.requireDataOrNull
import app.common.util.scrollToTop
import app.common.util.setNoOverScroll
import app.drive.Championship
import app.drive.Match
import app.drive.Sport
import app.livechat.listener.ChatEventListener
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.AnimationOptionsProvider
import app.ui.callbacks2.AnimationOptionsProvider.AnimationResult
import app.ui.callbacks2.CouponListener
import app.ui.callbacks2.ScreenEventListener
import app.ui.card.PositionCacheAdapter
import app.ui.card.Refreshable
import app.ui.card.StakeScroller
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.InteractionType
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.navCmd.ChampMatchesNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toMatchChain
import com.welteza.app.ui.liveFlow.LiveFragment
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LiveMatchesPageFragment :
    BaseFragment<FragmentLiveMatchesPageBinding>(),
    CouponListener,
    ScreenEventListener,
    ActionListener,
    Refreshable,
    AnimationOptionsProvider,
    ChatEventListener {

    /**
     * Created with the fragment instance rather than the view. It is attached to the list in
     * `onBindingCreated` and receives lists in `attachChildControllers`.
     */
    private val pageAdapter = PositionCacheAdapter(this)
    /**
     * Resolved lazily on first access. Null arguments make the `!!` throw. A missing key makes
     * `getInt` return 0, so the fragment must be created through `newInstance`.
     */
    private val pageViewModel: LiveMatchesPageViewModel by viewModel {
        parametersOf(arguments?.getInt("sport_id_key")!!)
    }

    /**
     * Listed in `getChildControllers` so the base fragment attaches it alongside the root
     * controller.
     */
    private val contentViewModel: FavouriteMatchesViewModel by viewModel {
        parametersOf(Screen.LIVE_MATCHES)
    }
    override fun getChildControllers(): List<BaseViewModel> = listOfNotNull(contentViewModel)

    /**
     * `binding` is null outside the view's lifetime, and then this returns an empty list.
     */
    override fun getRecyclerViews(): List<RecyclerView?> = listOfNotNull(binding?.rightList)

    override fun getScreen(): Screen? = null

    override fun refresh() {
        // Runs even when `binding` is null, so `scrollToTop` must accept a null receiver.
        binding?.rightList.scrollToTop()
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Observing with the view lifecycle stops delivery once the view is destroyed. Null
        // emissions are ignored, so the adapter keeps its last list.
        pageViewModel.matchesState.observe(viewLifecycleOwner) {
            if (it != null) { pageAdapter.submitList(it) }
        }
    }

    override fun onBindingCreated(binding: FragmentLiveMatchesPageBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val rightListLayoutManager = WrappedLinearLayoutManager(context)
        binding.rightList.apply {
            layoutManager = rightListLayoutManager
            adapter = pageAdapter
            setNoOverScroll()
        }
    }

    /**
     * The parent app bar is collapsed only when `StakeScroller` reports that it scrolled. If the
     * parent is not a `LiveFragment`, no collapse happens.
     */
    override fun onOrdinarItemShown(ordinarItem: OrdinarItem) {
        val recyclerView = binding?.rightList
        val stakeScrolled = StakeScroller.scrollToStakeInAdapter(pageAdapter, ordinarItem, recyclerView)
        if (stakeScrolled) {
            val header = (parentFragment as? LiveFragment)?.binding?.appBarLayout
            header?.setExpanded(false, true)
        }
    }

    /**
     * The event records whether the current filter is limited to matches with video. The match
     * chain is built from whatever data the live matches flow holds at click time.
     */
    override fun onEvent(match: Match) = with(pageViewModel) {
        val onlyMatchWithVideo = liveMatchesFilterRepository.getFilter().onlyWithVideo
        appReport.onEvent(MatchClickEvent(match, screen, null, onlyMatchWithVideo))
        navigate(
            MatchNavCmd(
                match,
                match.id,
                screen,
                liveMatchesRepository.liveMatchesFlow().requireDataOrNull().toMatchChain()
            )
        )
    }

    /**
     * The analytics event is sent before navigation, with ids and names from both the sport and
     * the championship.
     */
    override fun onEvent(sport: Sport, championship: Championship) = with(pageViewModel) {
        appReport.onEvent(
            ChampClickEvent(
                screen,
                sport.id,
                championship.id,
                championship.name,
                sport.name,
            )
        )
        val lineParameters = TalleNixParameters.forLineAndLive(sport, championship)
        navigate(ChampMatchesNavCmd(lineParameters))
    }

    /**
     * The fast bet is proceeded first, and the ordinar item is hidden afterwards.
     */
    override fun onStakeChanged(stakeModel: StakeModel) = with(pageViewModel) {
        proceedFastBet(stakeModel)
        hideOrdinarItem()
    }

    /**
     * The outcome of `proceedStake` is passed straight to `handleProceedStakeResult`.
     */
    override fun onCouponItemStateChanged(couponItemState: CouponItemState) = with(pageViewModel) {
        val result = proceedStake(couponItemState)
        handleProceedStakeResult(result)
    }

    /**
     * A coupon reset also resets the live matches filter store before hiding the ordinar item.
     */
    override fun onCouponReset() {
        pageViewModel.liveMatchesFilterRepository.reset()
        hideOrdinarItem()
    }

    override fun onCouponCleared() {
        pageViewModel.dismissStakeNavigator()
    }

    /**
     * Hides the ordinar item, then toggles the favourite with a zero value and a click
     * interaction. The favourites view model's result decides the animation.
     */
    override fun resolveOptions(match: Match): AnimationResult {
        hideOrdinarItem()
        val favouriteResult = contentViewModel.onFavouriteClick(
            match,
            0L,
            InteractionType.CLICK
        )
        return favouriteResult
    }

    override fun handleAction(action: Action) {
        // The block reloads the live matches and hides the ordinar item when the dispatcher runs
        // it for this action.
        ActionDispatcher.handle(action, 4100, this) {
            pageViewModel.liveMatchesRepository.refresh()
            hideOrdinarItem()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLiveMatchesPageBinding =
        FragmentLiveMatchesPageBinding.inflate(inflater, parent, false)

    override fun createRootController(): BaseViewModel = pageViewModel

    companion object {
        /**
         * Stores the sport id under the same key that the `pageViewModel` initializer reads.
         */
        fun newInstance(sportId: Int) = LiveMatchesPageFragment().apply {
            arguments = Bundle().apply { putInt("sport_id_key", sportId) }
        }
    }
}
