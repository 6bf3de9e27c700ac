/*
 * Adapts the shared web view fragment to this app. The lazily parsed navigation arguments supply
 * the web bundle for the Koin view model, the title and the nav bundle. The screen type is fixed
 * as WEB_VIEW.
 */
package com.welteza.app.ui.webFlow

import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.textWrapper.TextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.webview.WebViewFragment2
import app.webview.WebViewViewModel
import webview.WebViewNavArgs

class WebViewFragment : WebViewFragment2() {

    /**
     * Lazy evaluation lets this read args even though args is declared below it.
     */
    internal val webViewBundle: WebViewBundle by lazy { args.webViewBundle }

    private val args: WebViewNavArgs by lazy {
        WebViewNavArgs.fromBundle(screenArguments)
    }

    override val viewModel: WebViewViewModel by viewModel { parametersOf(webViewBundle) }

    /**
     * If the arguments carry no nav bundle, the web view default is used instead.
     */
    override fun getNavBundle(): MainNavCmdBundle = args.mainNavCmdBundle ?: MainNavCmdBundle.webView

    override fun getTitleWrapper(): TextWrapper = args.webViewBundle.title

    override fun getScreen(): Screen = Screen.WEB_VIEW
}
