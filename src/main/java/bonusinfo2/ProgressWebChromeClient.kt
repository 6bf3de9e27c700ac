/*
 * Shows the page's progress bar while loading is incomplete and hides it when loading finishes.
 */
package bonusinfo2

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.binding.WebPageScreenBinding
import app.common.util.setIsVisible

internal class ProgressWebChromeClient(private val binding: WebPageScreenBinding) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // For example, a progress of 37 shows the bar and a progress of 100 hides it.
        binding.progressBar.setIsVisible(newProgress != 100)
    }
}
