/*
 * Registers a WebAppInterface under the JavaScript name "webInterface" and handles its commands
 * while the fragment's view lifecycle is active.
 */
@file:JvmName("WebViewBinder")

package app.ui.support

import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.actions.Logger

fun WebView.setupWebInterface(
    logger: Logger,
    fragment: Fragment,
    onCloseMessage: () -> Unit,
    onRefreshMessage: () -> Unit
) {
    val webInterface = WebAppInterface(logger)
    addJavascriptInterface(webInterface, "webInterface")
    webInterface.commands.observe(fragment.viewLifecycleOwner, WebEventHandler(onCloseMessage, onRefreshMessage, fragment, webInterface))
}
