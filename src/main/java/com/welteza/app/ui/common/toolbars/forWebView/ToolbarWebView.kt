/*
 * A web-view toolbar with no menu. It only supplies the toolbar_web_view layout, so the title and
 * refresh behaviour come entirely from AbstractToolbarWebView.
 */
package com.welteza.app.ui.common.toolbars.forWebView

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig

class ToolbarWebView(listener: ToolbarWebViewListener, toolbarConfig: ToolbarConfig, activity: Activity, toolbarContainer: ViewGroup, @StringRes titleResId: Int)
    : AbstractToolbarWebView(listener, toolbarConfig, activity, toolbarContainer, R.layout.toolbar_web_view, titleResId)
