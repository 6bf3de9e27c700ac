/*
 * Provides one fragment per entry in HistoryPages.PAGES for a ViewPager2.
 */
package com.welteza.app.ui.historyFlow

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HistoryTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = HistoryPages.PAGES.size

    override fun createFragment(position: Int): Fragment  {

        // A position outside PAGES throws instead of creating a page.
        val page = HistoryPages.PAGES.getOrNull(position)?: throw RuntimeException("Not page for position $position")
        // The page type goes under the "HistoryFragment_historyType" argument key.
        return app.history3.HistoryFragment().apply { arguments = bundleOf("HistoryFragment_historyType" to page.type) }
    }
}
