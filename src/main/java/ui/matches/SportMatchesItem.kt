/*
 * Wraps a Sport as a page item whose id is the sport's id as a Long and whose fragment comes from
 * SportResultsFragment.create for that sport.
 */
package ui.matches

import androidx.fragment.app.Fragment
import app.selvoLin.SportResultsFragment
import app.drive.Sport
import app.match.list.SportProvider
import adapter.PageItem
class SportMatchesItem(override val sport: Sport) : PageItem(), SportProvider {
    override val sportId = sport.id.toLong()

    override fun createFragment(): Fragment {
        return SportResultsFragment.create(sport)
    }
}
