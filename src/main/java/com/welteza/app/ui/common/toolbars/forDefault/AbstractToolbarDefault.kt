/*
 * Base for toolbars that show a title. It passes the chosen layout resource to BaseToolbar, then
 * finds R.id.title_text in the container and binds the given string resource to it.
 */
package com.welteza.app.ui.common.toolbars.forDefault

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.util.bindText

abstract class AbstractToolbarDefault(
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
    @LayoutRes layoutResId: Int,
    @StringRes titleResId: Int
) : BaseToolbar(toolbarConfig, activity, toolbarContainer, layoutResId) {

    /**
     * This runs after BaseToolbar's constructor. If the container lacks R.id.title_text, a null
     * reaches this non-null property and construction throws.
     */
    val titleText: TextView = toolbarContainer.findViewById(R.id.title_text)

    /**
     * Kotlin runs initializers in declaration order, so titleText is already set here.
     */
    init {
        titleText.bindText(titleResId)
    }
}
