/*
 * Maps each tab to one page item, keeping order; empty input gives empty output.
 */
package app.timeline

import app.drive.MatchTab
import app.match.tab2.MatchTabPageItem

class MatchTabsMapperImpl : MatchTabsMapper {

    override fun mapMatchTabs(
        matchTabs: List<MatchTab>
    ): List<MatchTabPageItem> = matchTabs.map(::MatchTabPageItem)
}
