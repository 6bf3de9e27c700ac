/*
 * Chrome client that sends page console messages to the fragment's logger, load progress to the
 * view model's progressState, and file chooser requests to the fragment's launcher.
 */
package app.webgame

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebGameChromeClient(private val viewModel: WebGameFragment) : WebChromeClient() {

    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        message?.let {
            viewModel.logger.logWithTag(
                "level = ${it.messageLevel()}, message = ${it.message()}, source_id = ${it.sourceId()}",
                "WEB_VIEW_DEBUG_TAG"
            )
        }

        return super.onConsoleMessage(message)
    }

    /**
     * progressState is combined with viewState in the view model to show or hide progress.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        viewModel.webGameViewModel.progressState.value = newProgress
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Without params the base implementation handles the request; otherwise returning true
        // tells WebView the stored callback will get the result.
        val params = fileChooserParams ?: return super.onShowFileChooser(webView, filePathCallback, null)
        viewModel.filePathCallback = filePathCallback
        viewModel.fileChooserLauncher.launch(params.createIntent())
        return true
    }
}
