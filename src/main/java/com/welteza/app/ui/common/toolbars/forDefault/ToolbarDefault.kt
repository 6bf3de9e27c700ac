/*
 * Title-only toolbar. It fixes the layout to R.layout.toolbar_default and forwards the
 * configuration, activity, container and title resource unchanged.
 */
package com.welteza.app.ui.common.toolbars.forDefault

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig

/**
 * Callers pick only the title, because the layout cannot be overridden.
 */
class ToolbarDefault(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
    @StringRes titleResId: Int,
) : AbstractToolbarDefault(
    toolbarConfig = toolbarConfig,
    activity = activity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_default,
    titleResId = titleResId
)
