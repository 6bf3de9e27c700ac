/*
 * Maps the four pager positions, in the order ALL, H24, H12, H6, to line types and leaves building
 * each page's fragment to subclasses through createFragmentForLineType.
 */
package com.welteza.app.ui.telteTix

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welteza.app.model.LineType

abstract class AbstractLineTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * This count must match the branches in createFragment, because any position outside 0..3
     * throws there.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> createFragmentForLineType(LineType.ALL)
            1 -> createFragmentForLineType(LineType.H24)
            2 -> createFragmentForLineType(LineType.H12)
            3 -> createFragmentForLineType(LineType.H6)
            else -> throw RuntimeException("Not fragment for position $position")
        }
    }

    protected abstract fun createFragmentForLineType(lineType: LineType): Fragment
}
