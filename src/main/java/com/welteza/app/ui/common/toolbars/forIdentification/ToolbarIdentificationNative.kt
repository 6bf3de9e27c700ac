/*
 * Identification toolbar for native screens: the caller passes the config and whether a clear
 * button should show. The back button hides the keyboard and then finishes the activity.
 * clearButton is exposed for the caller's listener.
 */
package com.welteza.app.ui.common.toolbars.forIdentification

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar
import app.common.util.hideKeyboard
import com.welteza.app.util.setDebounceOnClickListener

class ToolbarIdentificationNative(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
    visibleClearButton: Boolean
) : BaseToolbar(
    toolbarConfig = toolbarConfig,
    activity = activity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_identification_native
) {

    val clearButton: View = toolbarContainer.findViewById(R.id.clear_button)

    init {
        backButton?.setDebounceOnClickListener {
            // The keyboard is hidden first, while the activity is still running, and only then is
            // finish called.
            activity.hideKeyboard()
            activity.finish()
        }
        // Visibility is set once, here; later changes are up to the caller through clearButton.
        // GONE, not INVISIBLE, means the hidden button takes no layout space.
        if (visibleClearButton) {
            clearButton.visibility = View.VISIBLE
        } else {
            clearButton.visibility = View.GONE
        }
    }

}
