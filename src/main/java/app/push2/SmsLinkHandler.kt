/*
 * Passes a Uri to the deep-link analyzer, shows the command's text through eventsSender when the
 * result is an SmsNavCmd, and returns whether it did so.
 */
package app.push2

import android.net.Uri
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.navCmd.SmsNavCmd

object SmsLinkHandler {

    fun handleSmsLink(uri: Uri): Boolean {
        val cmd = KoinHelper.deepLinkAnalyzer.analyze(uri) ?: return false

        return if (cmd is SmsNavCmd) {
            KoinHelper.eventsSender.showError(cmd.text)
            true
        } else {
            false
        }
    }
}
