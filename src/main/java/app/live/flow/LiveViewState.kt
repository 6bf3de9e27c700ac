/*
 * What the live screen renders: a loading flag, the pager's page items and the toolbar's items.
 */
package app.live.flow

import com.welteza.app.model.PageViewItems
import com.welteza.app.model.ViewItems

class LiveViewState(
    val isLoading: Boolean,
    val pageViewItems: PageViewItems,
    val toolbarViewItems: ViewItems
) {
    companion object {
        /**
         * Returned for an empty sports list and while a sport is being chosen.
         */
        val EMPTY = LiveViewState(
            isLoading = false,
            pageViewItems = PageViewItems.empty,
            toolbarViewItems = ViewItems.empty
        )
    }
}
