/*
 * Match toolbar with no menu integration: it passes its arguments straight to AbstractToolbarMatch
 * and adds nothing else.
 */
package com.welteza.app.ui.common.toolbars.forMatch

import android.app.Activity
import android.view.ViewGroup
import com.welteza.app.model.ToolbarConfig

class ToolbarMatch(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
) : AbstractToolbarMatch(
    toolbarConfig = toolbarConfig,
    activity = activity,
    toolbarContainer = toolbarContainer,
)
