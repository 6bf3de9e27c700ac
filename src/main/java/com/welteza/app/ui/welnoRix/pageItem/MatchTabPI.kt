/*
 * Page item wrapping one MatchTab: its fragment is built from that tab and its id is the tab's
 * matchId, so the id changes with the match.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.model.MatchTab
import com.welteza.app.ui.welnoRix.pageFragment.MatchTabPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem

class MatchTabPI(val matchTab: MatchTab) : FlexiblePageItem() {
    override val uniqueId get(): Long = matchTab.matchId
    override fun createFragment(): Fragment = MatchTabPFragment.newInstance(matchTab)
}
