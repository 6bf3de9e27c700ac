/*
 * Adds shared view lookups to the search-capable toolbars of the live screens. Subclasses choose
 * the layout and supply the search open and close behaviour, while the filter and title views are
 * found here once for all of them.
 */
package com.welteza.app.ui.common.toolbars.forLive

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.other.SearchViewInterface
import com.welteza.app.ui.common.toolbars.BaseSearchToolbar
import com.welteza.app.uiCore.widget.TitleWithChevronSwitcher

abstract class AbstractToolbarLive(
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
    layoutResId: Int,
) : BaseSearchToolbar(
    searchViewInterface,
    toolbarConfig,
    activity,
    toolbarContainer,
    layoutResId,
) {

    /**
     * These initializers run after the superclass constructor, so the ids must already be inside
     * toolbarContainer by then; the fields are non-null, so a missing id fails here during
     * construction.
     */
    val filterButton: View = toolbarContainer.findViewById<View>(R.id.filter_button)
    val filterAppliedView: View = toolbarContainer.findViewById<View>(R.id.filter_applied_view)
    val titleWithChevronSwitcher: TitleWithChevronSwitcher =
        toolbarContainer.findViewById<TitleWithChevronSwitcher>(R.id.title_with_chevron_switcher)
}
