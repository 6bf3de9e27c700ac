/*
 * Tab listener that looks up the adapter item at the selected tab's position. When that item is a
 * ProfileTabItem, it writes its tab into the view model's selectedProfileTab flow, and that write
 * yields a new view state.
 */
package app.args.profiletabs

import com.google.android.material.tabs.TabLayout
import app.profile.tabs.ProfileTabItem
import com.welteza.app.ui.profileFlow.ProfileTabsFragment
import adapter.MatchesPagerAdapter

class ProfileTabSelectedListener(
    val tabsAdapter: MatchesPagerAdapter,
    val fragment: ProfileTabsFragment,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab has no position to look up, so nothing is written.
        if (tab == null) return

        (tabsAdapter.getItem(tab.position) as? ProfileTabItem)?.profileTab?.let {
            fragment.viewModel.selectedProfileTab.value = it
        }
    }

    /**
     * Unselect and reselect need no action; only a selection changes the flow.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
