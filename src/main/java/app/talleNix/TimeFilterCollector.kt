/*
 * Forwards each time filter it receives to the view model's matches repository through
 * setTimeFilter.
 */
package app.talleNix

import com.welteza.app.model.TimeFilter

class TimeFilterCollector(
    private val viewModel: ChampMatchesViewModel
) {
    suspend fun collect(timeFilter: TimeFilter) {
        viewModel.champMatchesRepository.setTimeFilter(timeFilter)
    }
}
