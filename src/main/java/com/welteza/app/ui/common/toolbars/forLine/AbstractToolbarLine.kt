/*
 * Base for the line toolbars, which carry search. It passes the search interface and setup to
 * BaseSearchToolbar and looks up the title-with-subtitle widget. Each subclass layout must provide
 * that widget, and subclasses supply the searchOpened and searchClosed handling.
 */
package com.welteza.app.ui.common.toolbars.forLine

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.other.SearchViewInterface
import com.welteza.app.ui.common.toolbars.BaseSearchToolbar
import com.welteza.app.uiCore.widget.TitleWithSubtitle

abstract class AbstractToolbarLine(
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
    @LayoutRes layoutResId: Int
) : BaseSearchToolbar(
    searchViewInterface = searchViewInterface,
    toolbarConfig = toolbarConfig,
    activity = activity,
    toolbarContainer = toolbarContainer,
    layoutResId = layoutResId
) {

    /**
     * Looked up after the superclass constructor has run, and public so callers can reach the
     * widget.
     */
    val titleWithSubtitle: TitleWithSubtitle = toolbarContainer.findViewById(R.id.title_with_subtitle)

}
