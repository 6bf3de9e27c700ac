/*
 * Holds the results screen's loading flag, page items and toolbar items; EMPTY is the empty,
 * not-loading state.
 */
package app.nav.results

import com.welteza.app.model.PageViewItems
import com.welteza.app.model.ViewItems

class ResultsViewState(
    val isLoading: Boolean,
    val pageViewItems: PageViewItems,
    val toolbarViewItems: ViewItems,
) {
    companion object {
        val EMPTY: ResultsViewState = ResultsViewState(false, PageViewItems.empty, ViewItems.empty)
    }
}
