/*
 * The callback the web-view toolbars call when their refresh button is tapped.
 */
package com.welteza.app.ui.common.toolbars.forWebView

interface ToolbarWebViewListener {
    fun refreshWebView()
}
