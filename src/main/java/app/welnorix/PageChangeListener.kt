package app.welnorix

import androidx.viewpager2.widget.ViewPager2
import app.binding.MatchScreenBinding
import app.match.tab.MatchTabFragment
import app.match.tab2.MatchTabPageItem
import adapter.MatchesPagerAdapter
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.ui.welnoRix.MatchFragment

class PageChangeListener(
    private val binding: MatchScreenBinding,
    private val adapter: MatchesPagerAdapter,
    private val fragment: MatchFragment,
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Work happens only when the pager comes to rest (state 0, idle); any other state returns at once.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state != 0) {
            return
        }
        // The page is read from the pager's current item.
        when (val selectedItem = adapter.getItem(binding.pager.currentItem)) {
            is MatchTabPageItem -> {
                // If several child fragments share the match id, the last one wins. Error, Loading
                // or no matching fragment all pass null.
                val currentItem = fragment.childFragmentManager.fragments.filterIsInstance<MatchTabFragment>()
                    .lastOrNull { it.matchId == selectedItem.matchTab.matchId }
                    ?.viewModel?.currentMatch?.let {
                        when (it) {
                            is CurrentMatchData.Error -> null
                            is CurrentMatchData.Loading -> null
                            is CurrentMatchData.Success -> it
                        }
                    }

                // The ordinar item is hidden only when updateMatch returns true.
                if (fragment.viewModel.matchRepository.updateMatch(selectedItem.matchTab.matchId, currentItem)) {
                    fragment.hideOrdinarItem()
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}
