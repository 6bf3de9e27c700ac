/*
 * Pairs a Sport with a pager page that creates a LiveMatchesPageFragment for that sport's id, and
 * also exposes the id as a Long.
 */
package app.sport

import androidx.fragment.app.Fragment
import app.drive.Sport
import app.livematches.LiveMatchesPageFragment
import app.match.list.SportProvider
import adapter.PageItem
class SportScreen(override val sport: Sport) : PageItem(), SportProvider {

    override val sportId: Long = sport.id.toLong()

    override fun createFragment(): Fragment = LiveMatchesPageFragment.newInstance(sport.id)
}
