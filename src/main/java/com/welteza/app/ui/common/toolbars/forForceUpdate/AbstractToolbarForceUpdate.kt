/*
 * Shared abstract parent for the force-update toolbars; it adds no members of its own and forwards
 * the config, activity, container and layout resource to BaseToolbar unchanged.
 */
package com.welteza.app.ui.common.toolbars.forForceUpdate

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar

abstract class AbstractToolbarForceUpdate(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
    @LayoutRes layoutResId: Int
) : BaseToolbar(
    toolbarConfig = toolbarConfig,
    activity = activity,
    toolbarContainer = toolbarContainer,
    layoutResId = layoutResId
)
