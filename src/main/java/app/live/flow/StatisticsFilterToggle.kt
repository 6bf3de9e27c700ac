/*
 * Click handler that flips onlyWithStatistics. It reads the current filter from the store, writes
 * back a copy with only that flag inverted, then calls hideOrdinarItem.
 */
package app.live.flow

import android.view.View
import com.welteza.app.ui.liveFlow.LiveFragment

class StatisticsFilterToggle(private val fragment: LiveFragment) : (View) -> Unit {
    override fun invoke(view: View) = with(fragment) {
        val iLiveMatchesFilterStore =
            viewModel.liveMatchesFilterRepository
        val filterDataModel = iLiveMatchesFilterStore.getFilter()
        val newFilterDataModel = filterDataModel
            .copy(onlyWithStatistics = !filterDataModel.onlyWithStatistics)
        iLiveMatchesFilterStore.setFilter(newFilterDataModel)
        hideOrdinarItem()
    }
}
