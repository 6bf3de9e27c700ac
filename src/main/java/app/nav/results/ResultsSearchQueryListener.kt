/*
 * Stores each changed search query as the string value of the view model's results filter
 * repository.
 */
package app.nav.results

import com.welteza.app.ui.resultsFlow.ResultsFragment
import com.welteza.app.uiCore.widget.SearchView2

class ResultsSearchQueryListener(private val fragment: ResultsFragment) : SearchView2.QueryListener {
    override fun onQueryChanged(query: String) {
        fragment.viewModel.sportResultsFilterRepository.setStringValue(query)
    }
}
