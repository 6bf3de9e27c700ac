/*
 * Hosts a championship's match pages as tabs, one per time window. It reads the sport,
 * championship, sport name, flags and starting window from navigation arguments. The base fragment
 * drives the tabs and the pager, while this class supplies their views, the page adapter and the
 * title text.
 */
package com.welteza.app.ui.telteTix.matches

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.welteza.app.R
import com.welteza.app.model.LineType
import com.welteza.app.ui.telteTix.AbstractLineTabsAdapter
import com.welteza.app.ui.telteTix.AbstractLineTabsFragment

class MatchesTabsFragment : AbstractLineTabsFragment() {

    /**
     * Lazy, so the arguments bundle is read only on first use and then reused.
     */
    private val args: MatchesTabsFragmentArgs by lazy {
        MatchesTabsFragmentArgs.fromBundle(getSafeArguments())
    }

    /**
     * These views are looked up on each access through requireView, so they can only be used while
     * the fragment's view exists.
     */
    override val searchedMatchesList: RecyclerView
        get() = requireView().findViewById(R.id.line_matches_tabs_searched_matches_list)

    override val tabLayout: TabLayout
        get() = requireView().findViewById(R.id.line_matches_tabs_layout)

    override val viewPager: ViewPager2
        get() = requireView().findViewById(R.id.line_matches_tabs_view_pager)

    override val toolbarContainer: ViewGroup
        get() = requireView().findViewById<FrameLayout>(R.id.line_matches_tabs_toolbar_container)

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        val initialLineType = args.initialLineType

        // The title is set on every view creation, but the subtitle is set only on a fresh start.
        val titleWithSubtitleValues = getTitleWithSubtitleValues(initialLineType)

        titleWithSubtitle?.setTitle(titleWithSubtitleValues.first)

        // Runs only on first creation; after a restore the pager keeps its own page, and the
        // subtitle is not reset here.
        if (savedInstanceState == null) {
            // The tab index assumes the pages are ordered ALL, H24, H12, H6; for example, H12
            // opens the third tab without animation.
            val tabPosition = when (args.initialLineType) {
                LineType.ALL -> 0
                LineType.H24 -> 1
                LineType.H12 -> 2
                LineType.H6 -> 3
            }
            requireView().findViewById<ViewPager2>(R.id.line_matches_tabs_view_pager)
                .setCurrentItem(tabPosition, false)

            titleWithSubtitle?.setSubtitle(titleWithSubtitleValues.second)
        }
    }

    override fun createAbstractLineTabsAdapter(): AbstractLineTabsAdapter {
        return MatchesTabsAdapter(this, args.sportId, args.champId)
    }

    override fun getTitleWithSubtitleValues(lineType: LineType): Pair<String, String> {
        val idRes = when (lineType) {
            LineType.ALL -> R.string.line_bet_tab_all_name_for_concrete_line_bet
            LineType.H24 -> R.string.line_bet_tab_24h_name_for_concrete_line_bet
            LineType.H12 -> R.string.line_bet_tab_12h_name_for_concrete_line_bet
            LineType.H6 -> R.string.line_bet_tab_6h_name_for_concrete_line_bet
        }

        val sportName = args.sportName
        // With no sport name, the window label becomes the title and the subtitle is empty.
        // Otherwise the sport name is the title and the window label is the subtitle.
        return if (sportName.isEmpty()) {
            Pair(getStringSafety(idRes), "")
        } else {
            Pair(sportName, getStringSafety(idRes))
        }
    }

    override fun flags(): Int {
        return args.flags
    }

    override val setContentLayoutResId get(): Int = R.layout.fragment_line_matches_tabs

}
