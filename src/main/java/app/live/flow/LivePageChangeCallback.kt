/*
 * Pager callback that turns swiping to a page into a sport selection. Pages whose item does not
 * provide a sport are ignored. hideOrdinarItem runs only when selectSport reports that the
 * selection actually changed.
 */
package app.live.flow

import androidx.viewpager2.widget.ViewPager2
import com.welteza.app.ui.liveFlow.LiveFragment
import events.SportSelectedEvent
import adapter.MatchesPagerAdapter
import app.match.list.SportProvider

class LivePageChangeCallback(
    private val adapter: MatchesPagerAdapter,
    private val fragment: LiveFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = with(fragment) {
        val sport = (adapter.getItem(position) as? SportProvider)?.sport ?: return@with
        val needsRefresh = viewModel.selectSport(SportSelectedEvent.Source.BY_SWIPE, sport)
        if (needsRefresh) {
            hideOrdinarItem()
        }
    }
}
