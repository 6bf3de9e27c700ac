/*
 * Maps match tabs to the page items a pager shows.
 */
package app.timeline

import app.drive.MatchTab
import app.match.tab2.MatchTabPageItem

interface MatchTabsMapper {
    fun mapMatchTabs(matchTabs: List<MatchTab>): List<MatchTabPageItem>
}
