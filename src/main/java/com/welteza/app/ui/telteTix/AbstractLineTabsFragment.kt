/*
 * Hosts a screen that shows line-type pages in a ViewPager2 with matching tabs, plus a search
 * results list that replaces the pager and tabs while a search is open. prepareView wires the
 * results list to a FlexibleAdapter, gives the pager a subclass-supplied adapter, links the tabs
 * to the pager and updates the toolbar title on each tab change. observeViewModels then feeds
 * LineTabsViewModel items into that adapter. The toolbar type depends on the hosting activity, and
 * the toolbar's search state decides which views are visible, including after state restore. The
 * fragment registers itself as a new-intent listener between onCreateView and onDestroyView, and
 * forwards those intents to line toolbars.
 */
package com.welteza.app.ui.telteTix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.R
import com.welteza.app.model.BaseMatch
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.LineType
import com.welteza.app.ui.common.component.searchMatches.SearchMatchesViewComponent
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.ui.common.event.SearchedMatchClick
import com.welteza.app.ui.common.other.ListHolder
import com.welteza.app.ui.common.other.NewIntentListener
import com.welteza.app.ui.common.other.NewIntentListenerHolder
import com.welteza.app.ui.common.toolbars.BaseSearchToolbar
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forLine.AbstractToolbarLine
import com.welteza.app.ui.common.toolbars.forLine.ToolbarLine
import com.welteza.app.ui.common.toolbars.forLine.ToolbarLineWithBottomMenu
import com.welteza.app.ui.common.toolbars.forLine.ToolbarLineWithBurgerMenu
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.uiCore.widget.TitleWithSubtitle
import com.welteza.app.util.bindVisibility

import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class AbstractLineTabsFragment : BaseToolbarFragmentOld(),
    SearchMatchesViewComponent.Helper,
    ErrorClick,
    SearchedMatchClick,
    NewIntentListener,
    ListHolder {

    /**
     * Resolved through Koin. The same instance is handed to the search component in prepareView,
     * and its reload is triggered by errorClicked.
     */
    protected val lineTabsViewModel: LineTabsViewModel by viewModel()
    private val searchMatchesViewComponent = SearchMatchesViewComponent()
    /**
     * Holds the search results shown in searchedMatchesList. It is created with this fragment,
     * which also implements the click callbacks below.
     */
    private val adapter = FlexibleAdapter(this)

    /**
     * Only lineTabsViewModel is exposed to the base class.
     */
    override val viewModels get(): List<BaseViewModel> = listOf(lineTabsViewModel)

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // If a subclass returns null for any of these three views, setup stops here, and the
        // search component is not attached either.
        val searchedMatchesList = searchedMatchesList ?: return
        val viewPager = viewPager ?: return
        val tabLayout = tabLayout ?: return

        searchedMatchesList.apply {
            adapter = this@AbstractLineTabsFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@AbstractLineTabsFragment.context)
        }

        viewPager.adapter = createAbstractLineTabsAdapter()
        // Keeps one page on each side of the current page alive in addition to the visible one.
        viewPager.offscreenPageLimit = 1

        // The tab labels must follow the same position order as AbstractLineTabsAdapter. A
        // position outside 0..3 gets a null label.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getStringSafety(R.string.line_bet_tab_all)
                1 -> getStringSafety(R.string.line_bet_tab_24h)
                2 -> getStringSafety(R.string.line_bet_tab_12h)
                3 -> getStringSafety(R.string.line_bet_tab_6h)
                else -> null
            }
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // An unknown or null tab position falls back to the ALL title. For example, a null
                // tab gives the same title as position 0.
                val (title, subtitle) = when (tab?.position) {
                    0 -> getTitleWithSubtitleValues(LineType.ALL)
                    1 -> getTitleWithSubtitleValues(LineType.H24)
                    2 -> getTitleWithSubtitleValues(LineType.H12)
                    3 -> getTitleWithSubtitleValues(LineType.H6)
                    else -> getTitleWithSubtitleValues(LineType.ALL)
                }
                // titleWithSubtitle is null unless the toolbar is an AbstractToolbarLine, and then
                // both calls do nothing.
                titleWithSubtitle?.setTitle(title)
                titleWithSubtitle?.setSubtitle(subtitle)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        // This runs last, after the list, pager and tabs are ready, and is paired with detach in
        // onDestroyView.
        searchMatchesViewComponent.attach(this, activity, lineTabsViewModel)
    }

    override fun observeViewModels() {
        lineTabsViewModel.viewItems.observe(
            viewLifecycleOwner, Observer {
                // Null values are ignored, so the list keeps showing its previous contents.
                if (it != null) {
                    adapter.submitList(it)
                }
            }
        )
    }

    override fun onBackPressed(): Boolean {
        // The toolbar handles back first. The base implementation is used only when no toolbar
        // exists, not when the toolbar returns false.
        return toolbar?.onBackPressed() ?: super.onBackPressed()
    }

    /**
     * This is recomputed on every access, so it follows whichever toolbar is current.
     */
    protected val titleWithSubtitle: TitleWithSubtitle?
        get() {
            val line = toolbar as? AbstractToolbarLine
            return line?.titleWithSubtitle
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? NewIntentListenerHolder)?.addNewIntentListener(this)
        // Registration happens here and is undone in onDestroyView, so intents arrive only while
        // the view exists.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        (activity as? NewIntentListenerHolder)?.removeNewIntentListener(this)
        super.onDestroyView()
        // The search component is detached after the base view teardown.
        searchMatchesViewComponent.detach()
    }

    override fun onNewIntent(intent: Intent?) {
        (toolbar as? AbstractToolbarLine)?.onNewIntent(intent)
    }

    /**
     * Visibility of the results list versus the pager and tabs is reapplied from the toolbar's
     * search state once view state is restored. Only a BaseSearchToolbar is consulted.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        (toolbar as? BaseSearchToolbar)?.let {
            if (it.isSearchClosed()) {
                searchEnded()
            } else {
                searchStarted()
            }
        }
    }

    /**
     * The exact inverse of searchStarted: the tabs and pager come back and the results list is
     * hidden.
     */
    override fun searchEnded() {
        searchedMatchesList.bindVisibility(false)
        viewPager.bindVisibility(true)
        tabLayout.bindVisibility(true)
    }

    override fun searchStarted() {
        searchedMatchesList.bindVisibility(true)
        viewPager.bindVisibility(false)
        tabLayout.bindVisibility(false)
    }

    /**
     * Any error view click reloads the search data through the view model.
     */
    override fun errorClicked(errorView: ErrorView) {
        lineTabsViewModel.reload()
    }

    override fun searchedMatchClicked(match: BaseMatch) {
        searchMatchesViewComponent.searchedMatchClicked(match)
    }

    /**
     * BurgerMenuActivity is checked first, so an activity that is both kinds gets the burger-menu
     * toolbar. Any other activity gets a plain ToolbarLine. Each variant shares
     * searchMatchesViewComponent.
     */
    final override fun createToolbar(activity: Activity): BaseToolbar {
        return if (activity is BurgerMenuActivity) {
            ToolbarLineWithBurgerMenu(
                activity,
                childFragmentManager,
                searchMatchesViewComponent,
                toolbarConfig(),
                toolbarContainer
            )
        } else if (activity is BottomMenuActivity) {
            ToolbarLineWithBottomMenu(
                activity,
                childFragmentManager,
                bottomMenuEntry(),
                searchMatchesViewComponent,
                toolbarConfig(),
                toolbarContainer
            )
        } else {
            ToolbarLine(searchMatchesViewComponent, toolbarConfig(), activity, toolbarContainer)
        }
    }

    /**
     * Always LINE for every subclass, since the method is final.
     */
    final override fun bottomMenuEntry(): BottomMenuEntry {
        return BottomMenuEntry.LINE
    }

    /**
     * Delegates to every child fragment that is a ListHolder, which includes pager pages hosted
     * through childFragmentManager.
     */
    final override fun scrollToTopOfList() {
        childFragmentManager.fragments.forEach {
            if (it is ListHolder) {
                it.scrollToTopOfList()
            }
        }
    }

    // abstract

    protected abstract fun createAbstractLineTabsAdapter(): AbstractLineTabsAdapter
    /**
     * Supplies the title and subtitle applied to the toolbar when the tab for lineType is
     * selected.
     */
    protected abstract fun getTitleWithSubtitleValues(lineType: LineType): Pair<String, String>

    /**
     * These views may be null, and a null here makes prepareView skip all list, pager and tab
     * setup.
     */
    protected abstract val searchedMatchesList: RecyclerView?
    protected abstract val viewPager: ViewPager2?
    protected abstract val tabLayout: TabLayout?

    protected abstract val toolbarContainer: ViewGroup
}
