/*
 * Supplies the two pages of a tab pager and their titles: the winners table at position 0 and my
 * tickets at position 1. getItem, getPageTitle and getCount must change together because they map
 * the same positions.
 */
package com.welteza.app.ui.euroDriveFlow

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.welteza.app.R
import com.welteza.app.ui.euroDriveFlow.myTickets.MyTicketsFragment
import com.welteza.app.ui.euroDriveFlow.winnersTable.WinnersTableFragment
import com.welteza.app.util.getStringSafety

class EuroDriveTabsAdapter(
    fragmentManager: FragmentManager,
    private val context: Context?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> WinnersTableFragment()
            1 -> MyTicketsFragment()
            else -> throw RuntimeException("Not fragment for position $position")
        }
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * Returns null when context is null; any position other than 0 or 1 throws, like getItem.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context?.getStringSafety(R.string.euro_drive_tab_winners_table)
            1 -> context?.getStringSafety(R.string.euro_drive_tab_my_tickets)
            else -> throw RuntimeException("Not title for position $position")
        }
    }
}
