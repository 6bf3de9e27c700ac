/*
 * Plain live toolbar on R.layout.toolbar_live that hides its back and support buttons while search
 * is open and restores them from toolbarConfig when search closes.
 */
package com.welteza.app.ui.common.toolbars.forLive

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.other.SearchViewInterface
import com.welteza.app.util.bindVisibility

class ToolbarLive(
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
) : AbstractToolbarLive(
    searchViewInterface = searchViewInterface,
    toolbarConfig = toolbarConfig,
    activity = activity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_live,
) {

    override fun searchOpened() {
        backButton?.visibility = View.GONE
        supportButton?.visibility = View.GONE
    }

    override fun searchClosed() {
        // Visibility comes from the config flags rather than from a state remembered before search
        // opened, so changes made to these buttons at runtime are not carried through a search.
        backButton.bindVisibility(toolbarConfig.backButtonVisible)
        supportButton.bindVisibility(toolbarConfig.supportButtonVisible)
    }
}
