/*
 * Click handler that clears the filter store through reset and then calls hideOrdinarItem on the
 * fragment.
 */
package app.live.flow

import android.view.View
import com.welteza.app.ui.liveFlow.LiveFragment

class FilterResetClick(private val fragment: LiveFragment) : (View) -> Unit {
    override fun invoke(view: View) = with(fragment) {
        viewModel.liveMatchesFilterRepository.reset()
        hideOrdinarItem()
    }
}
