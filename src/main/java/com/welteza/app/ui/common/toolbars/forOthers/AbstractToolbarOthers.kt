/*
 * Base for title-only toolbars: it binds the title and subtitle views found in the container and
 * leaves each subclass to pick the layout and any menu wiring.
 */
package com.welteza.app.ui.common.toolbars.forOthers

import android.app.Activity
import android.widget.TextView
import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar

abstract class AbstractToolbarOthers(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
    layoutResId: Int
) : BaseToolbar(toolbarConfig, activity, toolbarContainer, layoutResId) {

    /**
     * Looked up once the superclass constructor has run. Construction throws if the container
     * holds no view with this id.
     */
    val titleText: TextView = toolbarContainer.findViewById(R.id.title_text)
    val subtitleText: TextView = toolbarContainer.findViewById(R.id.subtitle_text)

}
