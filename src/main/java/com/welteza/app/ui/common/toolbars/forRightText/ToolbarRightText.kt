/*
 * The plain right-text toolbar that create returns when the activity is neither a burger-menu nor
 * a bottom-menu activity. It forwards all six text and visibility arguments to the base class
 * unchanged, in the same order.
 */
package com.welteza.app.ui.common.toolbars.forRightText

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.welteza.app.model.ToolbarConfig

class ToolbarRightText(
    toolbarConfig: ToolbarConfig, activity: Activity, toolbarContainer: ViewGroup,
    @StringRes rightTextViewResId: Int, rightTextViewText: String?, rightTextViewVisible: Boolean,
    @StringRes titleTextViewResId: Int, titleTextViewText: String?, titleTextViewVisible: Boolean,
) : AbstractToolbarRightText(
    toolbarConfig, activity, toolbarContainer,
    rightTextViewResId, rightTextViewText, rightTextViewVisible,
    titleTextViewResId, titleTextViewText, titleTextViewVisible
)
