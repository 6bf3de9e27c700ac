/*
 * Pager callback that reports each selected page's sport to the view model as a swipe selection,
 * and calls hideOrdinarItem only when selectSport returns true.
 */
package quarenix

import androidx.viewpager2.widget.ViewPager2
import events.SportSelectedEvent
import app.match.list.SportProvider
import com.welteza.app.ui.quareNixFlow.QuareNixFragment
import adapter.MatchesPagerAdapter

class PageSelectedListener(
    private val adapter: MatchesPagerAdapter,
    private val fragment: QuareNixFragment
): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Pages whose adapter item is not a SportProvider are skipped.
        val sportProvider = adapter.getItem(position) as? SportProvider ?: return
        val sport = sportProvider.sport
        if (fragment.viewModel.selectSport(source = SportSelectedEvent.Source.BY_SWIPE, sport = sport)) {
            fragment.hideOrdinarItem()
        }
    }
}
