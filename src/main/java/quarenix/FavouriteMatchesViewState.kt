package quarenix

import com.welteza.app.model.PageViewItems
import com.welteza.app.model.ViewItems

class FavouriteMatchesViewState(
    val isVisible: Boolean,
    val pageViewItems: PageViewItems,
    val showToolbar: Boolean,
    val toolbarViewItems: ViewItems
) {
    companion object {
        /**
         * The content is hidden but the toolbar stays shown. The view model emits this while a
         * sport selection is still being applied.
         */
        val EMPTY = FavouriteMatchesViewState(
            isVisible = false,
            pageViewItems = PageViewItems.empty,
            showToolbar = true,
            toolbarViewItems = ViewItems.empty
        )
    }
}
