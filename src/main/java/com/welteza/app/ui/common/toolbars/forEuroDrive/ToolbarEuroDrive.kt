/*
 * Plain EuroDrive toolbar with no menu. It forwards its three arguments to
 * AbstractToolbarEuroDrive and adds nothing else.
 */
package com.welteza.app.ui.common.toolbars.forEuroDrive

import android.app.Activity
import android.view.ViewGroup
import com.welteza.app.model.ToolbarConfig

class ToolbarEuroDrive(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
) : AbstractToolbarEuroDrive(toolbarConfig, activity, toolbarContainer)
