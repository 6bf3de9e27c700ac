/*
 * Passes search box text to the matches view model. It trims the text and starts a new search only
 * when the trimmed text differs from the current query, so typing "ab " after "ab" starts nothing.
 */
package searchmatches

import com.welteza.app.ui.searchMatchesFlow.SearchMatchesFragment
import com.welteza.app.uiCore.widget.SearchView2

class SearchQueryListener(private val fragment: SearchMatchesFragment) : SearchView2.QueryListener {
    override fun onQueryChanged(query: String) {
        val vm = fragment.getMatchesViewModel()
        val newQuery = query.trim()

        if (vm.query != newQuery) {
            vm.query = newQuery
            vm.searchMatches()
        }
    }
}
