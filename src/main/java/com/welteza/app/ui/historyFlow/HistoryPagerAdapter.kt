/*
 * Supplies the history pager with one fragment per entry in PAGES, handing each new history
 * fragment its page's request type under a fixed argument key.
 */
package com.welteza.app.ui.historyFlow

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welteza.app.ui.historyFlow.HistoryPages.PAGES
import com.welteza.app.ui.historyFlow.HistoryPages.Page

class HistoryPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = PAGES.size

    override fun createFragment(position: Int): Fragment {
        // A position outside PAGES throws instead of producing a blank page.
        val page: Page = PAGES.getOrNull(position) ?: throw RuntimeException("Not page for position $position")
        return app.history3.HistoryFragment().apply { arguments = bundleOf("HistoryFragment_historyType" to page.type) }
    }
}
