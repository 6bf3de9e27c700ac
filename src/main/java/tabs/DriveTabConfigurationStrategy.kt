package tabs

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.kz.R

/**
 * The drive screen has two pages: the winners table, then my tickets. The fragment later puts
 * badge views over these tabs.
 */
class DriveTabConfigurationStrategy(
    fragment: Fragment,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0) R.string.drive_tab_winners_table else R.string.drive_tab_my_tickets)
    }
}
