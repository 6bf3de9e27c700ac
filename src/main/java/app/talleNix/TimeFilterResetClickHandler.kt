/*
 * Tap handler for the time filter reset. If the time filter is already ALL, it opens the time
 * filter dialog. Otherwise it sets only the time filter back to ALL and keeps the other filter
 * fields. In both cases hideOrdinarItem runs afterwards.
 */
package app.talleNix

import android.view.View
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.navCmd.TimeFilterDialogNavCmd
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class TimeFilterResetClickHandler(
    private val fragment: TalleNixFragment
) : (View) -> Unit {

    override fun invoke(location: View) {
        with(fragment.viewModel) {
            with(champMatchesFilterRepository) {
                val curFilter = getFilter()
                if (curFilter.timeFilter == TimeFilter.ALL) {
                    navigate(TimeFilterDialogNavCmd)
                } else {
                    setFilter(curFilter.copy(timeFilter = TimeFilter.ALL))
                }
            }
        }
        fragment.hideOrdinarItem()
    }
}
