/*
 * Pager item for a match header's timeline tab, which builds a HeaderTabTimelineFragment with the
 * sport id and BetRadar id as its arguments.
 */
package app.header.tabs

import adapter.PageItem
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.headertab.HeaderTabTimelineFragment

/**
 * The match header's timeline tab, for the match's BetRadar id.
 */
data class HeaderTabTimelinePageItem(
    val headerSportId: Int,
    val betRadarId: Long,
) : PageItem() {

    /**
     * Uses the BetRadar id as the type id, so items for the same match report the same id.
     */
    override fun getTypeId(): Long = betRadarId

    override fun createFragment(): Fragment = HeaderTabTimelineFragment().apply {
        arguments = bundleOf(
            "sport_id" to headerSportId,
            "bet_radar_id" to betRadarId,
        )
    }
}
