package com.welteza.app.ui.historyFlow

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HistoryTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = HistoryPages.PAGES.size

    override fun createFragment(position: Int): Fragment  {

        // A position outside the pages list throws. getItemCount uses the same list size, so only
        // an out-of-range position reaches the throw.
        val page = HistoryPages.PAGES.getOrNull(position)?: throw RuntimeException("Not page for position $position")
        return HistoryFragment.createInstance(page.type)
    }
}
