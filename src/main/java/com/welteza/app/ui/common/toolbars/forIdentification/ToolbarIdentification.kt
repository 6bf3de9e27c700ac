/*
 * Toolbar for the identification screen on a plain Activity, built with ToolbarConfig(1) and
 * toolbar_identification. Its back button finishes the activity, and openBrowserButton is exposed
 * so the caller can attach its own handler.
 */
package com.welteza.app.ui.common.toolbars.forIdentification

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.util.setDebounceOnClickListener

class ToolbarIdentification(
    activity: Activity,
    toolbarContainer: ViewGroup
) : BaseToolbar(
    toolbarConfig = ToolbarConfig(1),
    activity = activity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_identification
) {

    /**
     * Public, and this class sets no listener on it; the layout must contain open_browser_button.
     */
    val openBrowserButton: View = toolbarContainer.findViewById(R.id.open_browser_button)

    init {
        // If backButton is null, the safe call registers nothing.
        backButton?.setDebounceOnClickListener {
            activity.finish()
        }
    }

}
