/*
 * Force-update toolbar for a plain Activity: the caller supplies the config, while the layout is
 * always toolbar_force_update, passed up through AbstractToolbarForceUpdate.
 */
package com.welteza.app.ui.common.toolbars.forForceUpdate

import android.app.Activity
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig

class ToolbarForceUpdate(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup
) : AbstractToolbarForceUpdate(
    toolbarConfig = toolbarConfig,
    activity = activity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_force_update
)
