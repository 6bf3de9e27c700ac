/*
 * A WebViewClient subclass with no overrides, which VideoWebFragment installs on its WebView.
 */
package app.match.videoerror

import android.webkit.WebViewClient

class VideoWebViewClient : WebViewClient()
