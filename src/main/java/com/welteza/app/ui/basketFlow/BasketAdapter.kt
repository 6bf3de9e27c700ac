/*
 * Supplies a ViewPager2 with three basket tabs, each a BasketTabFragment created for one
 * BasketType chosen by page position.
 */
package com.welteza.app.ui.basketFlow

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welteza.app.model.BasketType

class BasketAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must match the branches in createFragment, or a page index reaches the throwing else.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Position order sets tab order: 0 is ORDINAR, 1 is EXPRESS, 2 is SYSTEM.
        return when (position) {
            0 -> BasketTabFragment.createInstance(BasketType.ORDINAR)
            1 -> BasketTabFragment.createInstance(BasketType.EXPRESS)
            2 -> BasketTabFragment.createInstance(BasketType.SYSTEM)
            else -> throw RuntimeException("Not fragment for position $position")
        }
    }
}
