/*
 * Supplies the two pages of the drive screen's pager: position 0 builds the winners table and
 * position 1 the user's tickets.
 */
package app.ui.driveFlow

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.drive.winnersTable.WinnersTableFragment
import app.ui.myTickets.MyTicketsFragment

class DriveFlowPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    /**
     * Must match the branches in createFragment, where any other position throws.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> WinnersTableFragment()
            1 -> MyTicketsFragment()
            else -> throw RuntimeException("Not fragment for position $position")
        }
    }
}
