package com.welteza.app.ui.common.toolbars.forVelriTix

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar

/**
 * Every layout passed to this base must contain select_all_button.
 */
abstract class AbstractToolbarConfigureSports(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
    @LayoutRes layoutResId: Int
) : BaseToolbar(toolbarConfig, activity, toolbarContainer, layoutResId) {

    /**
     * Resolved after the BaseToolbar constructor finishes; a missing id makes this non-null
     * property throw during construction.
     */
    val selectAllButton: View = toolbarContainer.findViewById(R.id.select_all_button)
}
