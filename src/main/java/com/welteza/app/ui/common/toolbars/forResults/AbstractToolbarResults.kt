/*
 * Base for the results toolbars that hold a search view; it also binds a calendar button and a
 * title switcher. When search opens, the search view's right margin drops to zero and the calendar
 * button is hidden. When search closes, the margin returns to a dimension resource and the button
 * reappears. Subclasses add their own button handling through searchOpened and searchClosed.
 */
package com.welteza.app.ui.common.toolbars.forResults

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.other.SearchViewInterface
import com.welteza.app.ui.common.toolbars.BaseSearchToolbar
import com.welteza.app.uiCore.widget.TitleWithChevronSwitcher
import com.welteza.app.util.bindRightMargin
import com.welteza.app.util.bindVisibility

abstract class AbstractToolbarResults(
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
    layoutResId: Int
) : BaseSearchToolbar(searchViewInterface, toolbarConfig, activity, toolbarContainer, layoutResId) {

    val calendarButton: View = toolbarContainer.findViewById(R.id.calendar_button)
    val titleWithChevronSwitcher: TitleWithChevronSwitcher = toolbarContainer.findViewById(R.id.title_with_chevron_switcher)

    /**
     * Resolved from resources on the first search close and reused for every later close.
     */
    private val cachedOffset by lazy { activity.resources.getDimensionPixelSize(R.dimen.results_search_view_offset) }

    override fun preSearchOpened() {
        // Base behaviour runs first, and the margin and calendar changes follow it.
        super.preSearchOpened()
        searchView.bindRightMargin(0)
        calendarButton.bindVisibility(false)
    }

    override fun preSearchClosed() {
        super.preSearchClosed()
        searchView.bindRightMargin(cachedOffset)
        calendarButton.bindVisibility(true)
    }
}
