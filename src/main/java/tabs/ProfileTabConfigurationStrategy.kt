package tabs

import adapter.MatchesPagerAdapter
import app.common.util.getStringOrEmpty
import app.profile.tabs.ProfileTabItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.ui.profileFlow.ProfileTabsFragment

/**
 * Names each profile tab after its page's title; a page that is no ProfileTabItem, or a fragment
 * without context, gets an empty name.
 */
class ProfileTabConfigurationStrategy(
    private val adapter: MatchesPagerAdapter,
    private val fragment: ProfileTabsFragment,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val profileTabItem = adapter.getItem(position) as? ProfileTabItem
        tab.text = if (profileTabItem == null) "" else fragment.context?.getStringOrEmpty(profileTabItem.titleResId) ?: ""
    }
}
