package com.welteza.app.ui.common.toolbars.forVelriTix

import android.app.Activity
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig

/**
 * Variant with no menu helper attached; it shares its layout with the bottom-menu variant.
 */
class ToolbarConfigureSports(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
) : AbstractToolbarConfigureSports(
    toolbarConfig,
    activity,
    toolbarContainer,
    layoutResId = R.layout.toolbar_configure_sports,
)
