package com.welteza.app.uiCore

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView the app's layouts name; the screens holding it set its settings and clients.
 */
open class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr)
