/*
 * Simplest title toolbar. It adds nothing to its base except fixing the layout to the plain
 * toolbar_others resource.
 */
package com.welteza.app.ui.common.toolbars.forOthers

import android.app.Activity
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig

class ToolbarOthers(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup
) : AbstractToolbarOthers(toolbarConfig, activity, toolbarContainer, R.layout.toolbar_others)
