/*
 * Shows favourite matches as a horizontal strip of sports above a swipeable pager of match pages,
 * with a view model keyed by the sport id from the screen arguments. Each view-items emission sets
 * whether the strip is visible and pushes page items to the pager adapter and strip items to the
 * sports adapter. Both submissions share a one-shot needsRefresh flag that is consumed only on a
 * visible emission. A separate view-state stream sets the toolbar's filter and delete buttons.
 * When the selected sport changes, the drawer is animated, and getColorConfig2 derives the colours
 * from that sport. The toolbar reference lives from createPresenter until onDestroyView.
 */
package com.welteza.app.ui.quareNixFlow

import actions.Action
import actions.ActionListener
import actions.dispatchIfAvailable
import adapter.BaseListAdapter
import adapter.MatchesPagerAdapter
import events.SportSelectedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.binding.PagedListBinding
import app.ui.callbacks2.DataListener
import app.ui.callbacks2.RetryListener
import app.ui.card.Refreshable
import com.welteza.app.kz.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.common.util.notifyFragmentsOnDestroy
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setVisibility
import quarenix.DeleteFavouritesClickHandler
import quarenix.FavouriteMatchesArgs
import quarenix.FavouriteMatchesViewModel
import quarenix.FilterClickHandler
import quarenix.PageSelectedListener
import quarenix.WannaDeleteFavouritesSuspendLambda
import app.favourites.dialog.FavouritesSelectable
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.drive.Sport
import app.toolbar.FavouriteMatchesToolbar

class QuareNixFragment :
    BaseDrawerFragment<PagedListBinding>(),
    ActionListener, Refreshable, DataListener, RetryListener, FavouritesSelectable {

    private val args by lazy { FavouriteMatchesArgs.fromBundle(screenArguments) }

    /**
     * The sport id comes from args, so the first access to the view model also parses the screen
     * arguments.
     */
    internal val viewModel: FavouriteMatchesViewModel by viewModel { parametersOf(args.sportId) }

    private val sportsAdapter = BaseListAdapter(this)
    /**
     * Stays null until onBindingCreated runs, so submissions made before then receive a null
     * adapter.
     */
    private var pagerAdapter: MatchesPagerAdapter? = null
    private var toolbar: FavouriteMatchesToolbar? = null


    /**
     * Refreshing does not reload data here; it only calls notifyFragmentsOnDestroy on the child
     * fragment manager.
     */
    override fun refresh() {
        childFragmentManager.notifyFragmentsOnDestroy()
    }

    override fun attachChildControllers() {
        super.attachChildControllers()
        with(viewModel) {
            viewItemsLiveData?.observe(viewLifecycleOwner) { item ->
                if (item != null) {
                    binding?.sportsRecyclerView?.setVisibility(item.showToolbar)
                    // needsRefresh is read and cleared only when the item is visible. For example,
                    // onAction sets it to true; an invisible emission submits with no scroll and
                    // leaves it true; the next visible emission scrolls and resets it to false.
                    val needsRefresh: Boolean
                    if (item.isVisible) {
                        needsRefresh = viewModel.needsRefresh
                        viewModel.needsRefresh = false
                    } else {
                        needsRefresh = false
                    }
                    // Pages and strip items get the same needScroll value, so both scroll together
                    // or not at all.
                    item.pageViewItems.submit(
                        adapter = pagerAdapter,
                        needScroll = needsRefresh,
                        viewPager2 = binding?.matchesViewPager
                    )
                    item.toolbarViewItems.submit(
                        adapter = sportsAdapter,
                        needScroll = needsRefresh,
                        recyclerView = binding?.sportsRecyclerView
                    )
                }
            }
            viewStateLiveData?.observe(viewLifecycleOwner) { item ->
                if (item != null) {
                    toolbar?.let {
                        it.filterButton.setVisibility(item.showFilter)
                        // The delete button's visibility follows showSaldo, not a separate delete
                        // flag.
                        it.deleteButton.setVisibility(item.showSaldo)
                        // showFilterCase only swaps the icon between active and inactive;
                        // visibility is set separately from showFilter.
                        it.filterButton.setImageResource(if (item.showFilterCase) R.drawable.ic_filter_active else R.drawable.ic_filter_not_active)
                    }
                }
            }
        }
        with(viewModel) {
            // The emitted sport is ignored here; every change re-runs the drawer animation, while
            // getColorConfig2 reads the value.
            selectedSportLiveData.observe(viewLifecycleOwner) {
                animateDrawer()
            }
        }
    }

    override fun onBindingCreated(binding: PagedListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding.sportsRecyclerView) {
            this.setNoOverScroll()
            this.layoutManager = WrappedLinearLayoutManager(this@QuareNixFragment.context, RecyclerView.HORIZONTAL)
            this.adapter = sportsAdapter
        }

        // Seeded with the page items already held by the view model, or with an empty list if
        // nothing has been emitted yet; later pages arrive through the observer.
        pagerAdapter = MatchesPagerAdapter(
            this,
            viewModel.viewItemsLiveData.value?.pageViewItems?.items ?: emptyList()
        )

        with(binding.matchesViewPager) {
            adapter = pagerAdapter
            this.setNoOverScroll()
            this.registerOnPageChangeCallback(
                PageSelectedListener(
                    pagerAdapter!!,
                    this@QuareNixFragment
                )
            )
        }

        // Click handlers attach only if createPresenter has already set toolbar; otherwise the
        // receiver here is null.
        toolbar?.deleteButton.setOnClickAction(DeleteFavouritesClickHandler(this))
        toolbar?.filterButton.setOnClickAction(FilterClickHandler(this))
    }

    override fun createPresenter(activity: FragmentActivity, binding: PagedListBinding): FavouriteMatchesToolbar {
        return FavouriteMatchesToolbar(
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
            mainNavCmdBundle = getNavBundle()
        ).also { toolbar = it }
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: PagedListBinding
    ): List<ColorChanger.Model.ViewBackground> {
        // The toolbar and the sports strip share the primary colour, so the strip matches the
        // toolbar for the current sport.
        return binding.run {
            listOf(
                ColorChanger.Model.ViewBackground(toolbarContainer, config.primaryColor),
                ColorChanger.Model.ViewBackground(sportsRecyclerView, config.primaryColor)
            )
        }
    }

    override fun getColorConfig2(): ColorConfig {
        // Colours come from the selected sport's theme. If no sport has been selected yet, the
        // default config is used.
        viewModel.selectedSportLiveData.value?.let {
            val appColorTheme = it.id.findSportUIModel().sportColor.getTheme()
            return ColorConfig(appColorTheme.primaryColor, appColorTheme.primaryDarkColor)
        }

        return defaultColorConfig
    }

    override fun getNavBundle(): MainNavCmdBundle = args.getMainNavCmdBundle()


    override fun onDataLoaded(sport: Sport) {
        // The sport is selected as if by a click. When selectSport returns false, child fragments
        // are notified through notifyFragmentsOnDestroy.
        val selected = viewModel.selectSport(SportSelectedEvent.Source.BY_CLICK, sport)
        hideOrdinarItem()
        if (!selected) {
            childFragmentManager.notifyFragmentsOnDestroy()
        }
    }

    override fun onRetry() {
        // A retry does not reload; it navigates to the sport configuration command.
        viewModel.navigate(ConfigureSportsNavCmd())
    }

    override fun onAction(action: Action) {
        // The block runs only when the action's id is 4100. It flags the next visible emission to
        // scroll, then asks the repository to refresh.
        action.dispatchIfAvailable(
            dispatchActionId = 4100,
            context = this
        ) {
            viewModel.needsRefresh = true
            viewModel.favouriteMatchesRepository.refresh()
            hideOrdinarItem()
        }
    }

    override fun setAllSelected(selected: Boolean) {
        // The selected flag is passed into a suspend lambda launched on the view model, so the
        // deletion choice runs asynchronously.
        viewModel.launch(block = WannaDeleteFavouritesSuspendLambda(viewModel, selected))
        hideOrdinarItem()
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    override fun getScreen(): Screen = Screen.FAVOURITES

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view's toolbar is not kept; it is rebuilt in
        // createPresenter.
        toolbar = null
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PagedListBinding {
        return PagedListBinding.inflate(inflater, parent, false)
    }
}
