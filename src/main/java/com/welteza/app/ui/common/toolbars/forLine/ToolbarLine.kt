/*
 * Line toolbar with no side or bottom menu: opening search hides the back and support buttons, and
 * closing search restores them from the toolbar config.
 */
package com.welteza.app.ui.common.toolbars.forLine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.other.SearchViewInterface
import com.welteza.app.util.bindVisibility

class ToolbarLine(
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup
) : AbstractToolbarLine(
    searchViewInterface = searchViewInterface,
    toolbarConfig = toolbarConfig,
    activity = activity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_line
) {

    /**
     * Both buttons are hidden whatever the config says.
     */
    override fun searchOpened() {
        backButton?.visibility = View.GONE
        supportButton?.visibility = View.GONE
    }

    /**
     * Restores from toolbarConfig rather than from the state before search. For example, with
     * backButtonVisible false, the back button stays off after search closes.
     */
    override fun searchClosed() {
        backButton.bindVisibility(toolbarConfig.backButtonVisible)
        supportButton.bindVisibility(toolbarConfig.supportButtonVisible)
    }

}
