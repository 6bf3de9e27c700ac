/*
 * Maps the checkbox state to a match-type filter and stores it in the fragment view model's
 * filterFlow, replacing the current value.
 */
package talnevo

import android.widget.CompoundButton
import com.welteza.app.model.MatchTypeFilter

class MatchTypeCheckListener(private val fragment: FavouriteMatchesFilterFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        FavouriteMatchesFilterFragment.EMPTY_ID
        with(fragment.viewModel) {
            // Checked gives ONLY_LIVE; unchecked gives ALL.
            val matchType = if (isChecked) MatchTypeFilter.ONLY_LIVE else MatchTypeFilter.ALL
            filterFlow.value = filterFlow.value.changeMatchTypeFilter(matchType)
        }
    }
}
