/*
 * When the pager selects a page, picks the sport of that page's item and selects it in the view
 * model, marked as a swipe.
 */
package app.nav.results

import androidx.viewpager2.widget.ViewPager2
import events.SportSelectedEvent
import app.match.list.SportProvider
import adapter.MatchesPagerAdapter
import com.welteza.app.ui.resultsFlow.ResultsFragment

class ResultsPageChangeListener(
    private val adapter: MatchesPagerAdapter,
    private val fragment: ResultsFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        (adapter.getItem(position) as? SportProvider)?.sport?.also {
            fragment.viewModel.selectSport(SportSelectedEvent.Source.BY_SWIPE, it)
        }
    }
}
