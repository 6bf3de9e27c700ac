/*
 * Inherits every WebViewClient behavior unchanged, with nothing overridden.
 */
package app.web

import android.webkit.WebViewClient

internal class BasicWebViewClient : WebViewClient()
