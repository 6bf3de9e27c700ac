/*
 * A title-and-subtitle toolbar with no menu. It adds no behaviour and only fixes the layout to
 * toolbar_title_and_subtitle, which must contain the title_with_subtitle view.
 */
package com.welteza.app.ui.common.toolbars.forTitleAndSubtitle

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig

class ToolbarTitleAndSubtitle(@StringRes titleResId: Int, toolbarConfig: ToolbarConfig, activity: Activity, toolbarContainer: ViewGroup)
    : AbstractToolbarTitleAndSubtitle(titleResId, toolbarConfig, activity, toolbarContainer, R.layout.toolbar_title_and_subtitle)
