package app.talleNix

import com.welteza.app.model.TimeFilter

class TimeFilterCollector(
    private val viewModel: TalleNixViewModel
) {
    suspend fun collect(timeFilter: TimeFilter) {
        // Forwards each time filter to the matches repository.
        viewModel.talleNixRepository.setTimeFilter(timeFilter)
    }
}
