package vntsearch

import com.welteza.app.ui.viewNetworkTrafficFlow.search.VNTSearchFragment
import com.welteza.app.uiCore.widget.SearchView2

/**
 * Every change of the search text goes to the view model, which searches the recorded requests.
 */
class VNTSearchQueryListener(private val fragment: VNTSearchFragment) : SearchView2.QueryListener {
    override fun onQueryChanged(query: String) {
        fragment.viewModel.query.value = query
    }
}
