package quareNix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.AnimationOptionsProvider
import app.ui.callbacks2.CouponListener
import app.ui.callbacks2.ScreenEventListener
import app.ui.card.PositionCacheAdapter
import app.ui.card.Refreshable
import app.ui.card.StakeScroller
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.InteractionType
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.SwipeRefreshBinding2
import app.drive.Match
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.jalvedor.FavouriteMatchesViewModel
import app.common.util.applyRefreshColors
import app.common.util.scrollToTop
import app.common.util.setNoOverScroll

class FavouriteMatchesPage : BaseFragment<SwipeRefreshBinding2>(),
    ScreenEventListener,
    Refreshable,
    AnimationOptionsProvider,
    CouponListener {


    private val adapter = PositionCacheAdapter(this)

    /**
     * The fragment must have arguments or this throws; a missing "sport_id_key" gives 0, the
     * Bundle.getInt default.
     */
    val favouriteViewModel: FavouriteMatchesPageViewModel by viewModel { parametersOf(arguments?.getInt("sport_id_key")!!) }

    private val contentViewModel: FavouriteMatchesViewModel by viewModel { parametersOf(Screen.FAVOURITES) }

    override fun getChildControllers(): List<BaseViewModel> = listOfNotNull(contentViewModel)

    /**
     * Pull-to-refresh also calls this, and it only scrolls to the top; the spinner state comes
     * from loading.
     */
    override fun refresh() {
        binding?.list.scrollToTop()
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        favouriteViewModel.run {
            loading?.observe(viewLifecycleOwner) {
                // Null values are ignored, so the spinner keeps its last state.
                if (it != null) {
                    binding?.refresh?.isRefreshing = it
                }
            }
            matchesLiveData?.observe(viewLifecycleOwner) {
                if (it != null) {
                    adapter.setItems(it)
                }
            }
        }
    }

    override fun onBindingCreated(binding: SwipeRefreshBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.root.apply {
            applyRefreshColors(activity)
            setOnRefreshListener(::refresh)
        }

        binding.list.apply {
            setNoOverScroll()
            layoutManager = WrappedLinearLayoutManager(this@FavouriteMatchesPage.context)
            adapter = this@FavouriteMatchesPage.adapter
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SwipeRefreshBinding2 = SwipeRefreshBinding2.inflate(
        inflater,
        container,
        false
    )

    override fun onOrdinarItemShown(ordinarItem: OrdinarItem) {
        // binding is null once the view is gone, and then a null list is passed.
        StakeScroller.scrollToStakeInAdapter(adapter, ordinarItem, binding?.list)
    }

    override fun onEvent(match: Match) {
        favouriteViewModel.onMatchSelected(match)
    }

    override fun onStakeChanged(stakeModel: StakeModel) {
        favouriteViewModel.proceedFastBet(stakeModel)
        // The view model is updated before the open ordinar item is hidden.
        hideOrdinarItem()
    }

    override fun onCouponItemStateChanged(couponItemState: CouponItemState) {
        handleProceedStakeResult(favouriteViewModel.proceedStake(couponItemState))
    }

    override fun onCouponReset() {
        // This resets the stored filter; the view model is told about a cleared coupon separately
        // through onCouponCleared.
        favouriteViewModel.filterRepository.reset()
        hideOrdinarItem()
    }

    override fun onCouponCleared() {
        favouriteViewModel.dismissStakeNavigator()
    }

    override fun resolveOptions(match: Match): AnimationOptionsProvider.AnimationResult {
        // The ordinar item is hidden before the favourite toggle; the returned result drives the
        // animation.
        hideOrdinarItem()
        return contentViewModel.onFavouriteClick(match, 0L, InteractionType.CLICK)
    }

    override fun getScreen(): Screen? = null

    override fun createRootController(): BaseViewModel = favouriteViewModel
}
