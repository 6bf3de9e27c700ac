/*
 * Base for web-view toolbars. It sets a title from a string resource and forwards refresh-button
 * taps to a ToolbarWebViewListener. Both views are looked up after BaseToolbar's constructor has
 * run with the given layout, so every layout passed in needs title_text and refresh_button.
 */
package com.welteza.app.ui.common.toolbars.forWebView

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.util.bindText
import com.welteza.app.util.setDebounceOnClickListener

abstract class AbstractToolbarWebView(private val listener: ToolbarWebViewListener, toolbarConfig: ToolbarConfig, activity: Activity, toolbarContainer: ViewGroup, @LayoutRes layoutResId: Int, @StringRes titleResId: Int) : BaseToolbar(toolbarConfig, activity, toolbarContainer, layoutResId) {
    val titleText: TextView = toolbarContainer.findViewById(R.id.title_text)
    private val refreshButton: View = toolbarContainer.findViewById(R.id.refresh_button)

    init {
        titleText.bindText(titleResId)
        // The listener is kept as a private property so that this lambda can call refreshWebView
        // on each click that the listener helper lets through.
        refreshButton.setDebounceOnClickListener {
            listener.refreshWebView()
        }
    }
}
