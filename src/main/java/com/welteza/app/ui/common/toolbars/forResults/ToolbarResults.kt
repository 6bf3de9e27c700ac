/*
 * Results toolbar without any menu. When search opens it hides the back and support buttons, and
 * when search closes it restores each one from the toolbar config flags.
 */
package com.welteza.app.ui.common.toolbars.forResults

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.other.SearchViewInterface
import com.welteza.app.util.bindVisibility

class ToolbarResults(
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup
) : AbstractToolbarResults(searchViewInterface, toolbarConfig, activity, toolbarContainer, R.layout.toolbar_results) {



    override fun searchOpened() {
        backButton?.visibility = View.GONE
        supportButton?.visibility = View.GONE
    }

    override fun searchClosed() {
        // Visibility comes from the config, not from the state before search, so a button that
        // config hides stays hidden after closing.
        backButton.bindVisibility(toolbarConfig.backButtonVisible)
        supportButton.bindVisibility(toolbarConfig.supportButtonVisible)
    }
}
