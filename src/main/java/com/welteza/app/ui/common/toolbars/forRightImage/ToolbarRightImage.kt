/*
 * The plain right-image toolbar that create returns when the activity is neither a burger-menu nor
 * a bottom-menu activity. It adds nothing to the base class.
 */
package com.welteza.app.ui.common.toolbars.forRightImage

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.welteza.app.model.ToolbarConfig

class ToolbarRightImage(
    toolbarConfig: ToolbarConfig, activity: Activity, toolbarContainer: ViewGroup,
    titleResId: Int, @DrawableRes rightImageResId: Int,
) : AbstractToolbarRightImage(toolbarConfig, activity, toolbarContainer, titleResId, rightImageResId)
