/*
 * Pager entry for one match tab. It exposes the tab's matchId and builds a fresh MatchTabFragment
 * from the match and event type on each createFragment call.
 */
package app.match.tab2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.drive.MatchTab
import app.match.tab.MatchTabFragment
import adapter.PageItem

data class MatchTabPageItem(internal val matchTab: MatchTab) : PageItem() {

    override val matchId: Long = matchTab.matchId

    override fun createFragment(): Fragment {
        val matchId = matchTab.matchId
        val eventTypeId = matchTab.eventTypeId

        return MatchTabFragment.newInstance(matchId, eventTypeId)
    }
}
