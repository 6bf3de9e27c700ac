/*
 * Sends web page console output to the dialog controller's log and drives the dialog's progress
 * bar from page loading progress.
 */
package app.statistics

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible
import com.welteza.app.kz.databinding.DialogStatisticsBinding

internal class StatisticsWebChromeClient(
    private val dialog: StatisticsDialogFragment,
    private val binding: DialogStatisticsBinding,
) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.also {
            // Each message is logged with its level and source ID under a fixed debug tag.
            dialog.controller.logWithTag("level = ${it.messageLevel()}, message = ${consoleMessage.message()}, source_id = ${it.sourceId()}", "WEB_VIEW_DEBUG_TAG")
        }
        // Returns the default result after logging.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Hidden only at exactly 100, so the bar stays visible for any partial load.
        binding.progressBar.isVisible = newProgress != 100
        binding.progressBar.setProgress(newProgress, true)
    }

}
