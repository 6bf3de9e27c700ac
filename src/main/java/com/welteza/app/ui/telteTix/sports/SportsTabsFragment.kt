/*
 * Shows the sports line screen as tabs, giving the base tabs fragment its views by id, a
 * SportsTabsAdapter and title texts for each LineType. A banner list is bound to its own
 * BannersViewModel in prepareView and unbound in onDestroyView. The banners are hidden while a
 * search runs. Every view getter calls requireView, so they only work while the view exists.
 */
package com.welteza.app.ui.telteTix.sports

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.welteza.app.R
import com.welteza.app.model.Banner
import com.welteza.app.model.LineType
import com.welteza.app.ui.common.component.banners.BannersViewComponent
import com.welteza.app.ui.common.component.banners.BannersViewModel
import com.welteza.app.ui.telteTix.AbstractLineTabsAdapter
import com.welteza.app.ui.telteTix.AbstractLineTabsFragment
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.bindTabLayoutSelectedPosition
import com.welteza.app.util.bindVisibility
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SportsTabsFragment : AbstractLineTabsFragment() {

    /**
     * Parsed on first use from the fragment arguments and then kept for the fragment's lifetime.
     */
    private val args by lazy { SportsTabsFragmentArgs.fromBundle(getSafeArguments()) }
    /**
     * Banner.Display.LINE is passed as the view model's creation parameter, so this list only asks
     * for banners of the line display.
     */
    private val bannersViewModel: BannersViewModel by lazy { getViewModel<BannersViewModel> { parametersOf(Banner.Display.LINE) } }
    private val viewModel: SportsTabsViewModel by lazy { getViewModel<SportsTabsViewModel>() }
    /**
     * One component lives as long as the fragment, so each new view attaches it again in
     * prepareView and onDestroyView detaches it.
     */
    private val bannersViewComponent = BannersViewComponent()

    override fun createAbstractLineTabsAdapter(): AbstractLineTabsAdapter = SportsTabsAdapter(this)

    override val searchedMatchesList: RecyclerView
        get() = requireView().findViewById(R.id.line_sports_tabs_searched_matches_list)

    override val tabLayout: TabLayout
        get() = requireView().findViewById(R.id.line_sports_tabs_layout)

    override val viewPager: ViewPager2
        get() = requireView().findViewById(R.id.line_sports_tabs_view_pager)

    override val toolbarContainer: ViewGroup
        get() = requireView().findViewById<FrameLayout>(R.id.line_sports_tabs_toolbar_container)

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // Always uses LineType.ALL here, which gives R.string.line as the title and the "all" tab
        // name as the subtitle.
        val (titleText, subtitleText) = getTitleWithSubtitleValues(LineType.ALL)
        titleWithSubtitle?.setTitle(titleText)
        // On recreation from saved state these steps are skipped, so the first tab is not forced
        // again and the subtitle is left unchanged.
        if (savedInstanceState == null) {
            bindTabLayoutSelectedPosition(requireView().findViewById<TabLayout>(R.id.line_sports_tabs_layout), 0)
            titleWithSubtitle?.setSubtitle(subtitleText)
        }

        requireView().findViewById<RecyclerView>(R.id.line_sports_tabs_banners_list)
                .let { bannersViewComponent.attach(bannersViewModel, it, viewLifecycleOwner) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bannersViewComponent.detach()
    }

    override fun observeViewModels() {
        super.observeViewModels()
        bannersViewComponent.observeViewModels()
    }

    /**
     * Returns a title and subtitle pair. The title is always R.string.line, and the subtitle is
     * picked by lineType. Because the when is used as a value it must cover every LineType, so a
     * new type needs its own branch here.
     */
    override fun getTitleWithSubtitleValues(lineType: LineType) = getStringSafety(R.string.line) to getStringSafety(
            when (lineType) {
                LineType.ALL -> R.string.line_bet_tab_all_name_for_line_bet
                LineType.H24 -> R.string.line_bet_tab_24h_name_for_line_bet
                LineType.H12 -> R.string.line_bet_tab_12h_name_for_line_bet
                LineType.H6 -> R.string.line_bet_tab_6h_name_for_line_bet
            }
    )

    override fun searchStarted() {
        super.searchStarted()
        requireView().findViewById<RecyclerView>(R.id.line_sports_tabs_banners_list).bindVisibility(false)
    }

    override fun searchEnded() {
        super.searchEnded()
        requireView().findViewById<RecyclerView>(R.id.line_sports_tabs_banners_list).bindVisibility(true)
    }

    /**
     * Lists the base class's lineTabsViewModel alongside this screen's own view model.
     */
    override val viewModels: List<BaseViewModel>
        get() = listOf(lineTabsViewModel, viewModel)

    override fun flags(): Int = args.flags

    override val setContentLayoutResId get() = R.layout.fragment_line_sports_tabs
}
