/*
 * Shows the WebView loading progress on the rules screen's progress bar, and hides the bar once
 * progress reaches 100.
 */
package app.rules

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.binding.WebViewBinding
import app.common.util.ViewUtils

class RulesChromeClient(private val binding: WebViewBinding) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        ViewUtils.setVisible(binding.progressBar, newProgress != 100)
        ViewUtils.setProgress(binding.progressBar, newProgress, true)
    }
}
