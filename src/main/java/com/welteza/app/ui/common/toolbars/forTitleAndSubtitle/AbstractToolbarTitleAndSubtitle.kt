/*
 * Base for toolbars that show a title over a subtitle. Subclasses choose the layout, and the title
 * comes from a string resource.
 */
package com.welteza.app.ui.common.toolbars.forTitleAndSubtitle

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.uiCore.widget.TitleWithSubtitle

abstract class AbstractToolbarTitleAndSubtitle(@StringRes titleResId: Int, toolbarConfig: ToolbarConfig, activity: Activity, toolbarContainer: ViewGroup, @LayoutRes layoutResId: Int) : BaseToolbar(toolbarConfig, activity, toolbarContainer, layoutResId) {
    /**
     * This lookup runs after BaseToolbar's constructor has finished, so the container must already
     * hold a view with id title_with_subtitle.
     */
    val titleWithSubtitle: TitleWithSubtitle = toolbarContainer.findViewById(R.id.title_with_subtitle)

    init {
        titleWithSubtitle.setTitle(titleResId)
    }
}
