/*
 * Base for the EuroDrive toolbars. It fixes the layout to R.layout.toolbar_euro_drive and exposes
 * four views from the container as public properties.
 */
package com.welteza.app.ui.common.toolbars.forEuroDrive

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar

abstract class AbstractToolbarEuroDrive(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
) : BaseToolbar(toolbarConfig, activity, toolbarContainer, layoutResId = R.layout.toolbar_euro_drive) {
    /**
     * This id comes from com.welteza.app.kz.R, unlike the other three lookups. Each lookup runs
     * after BaseToolbar's constructor, and a missing id throws.
     */
    val subtitle: TextView = toolbarContainer.findViewById(com.welteza.app.kz.R.id.subtitle)
    /**
     * The property is named rulesButton but resolves R.id.right_text_view.
     */
    val rulesButton: TextView = toolbarContainer.findViewById(R.id.right_text_view)
    val clickHelperView: View = toolbarContainer.findViewById(R.id.click_helper_view)
    val icDropDown: ImageView = toolbarContainer.findViewById(R.id.ic_drop_down)
}
