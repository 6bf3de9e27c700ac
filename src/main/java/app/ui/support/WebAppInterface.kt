/*
 * Bridge exposed to page JavaScript: it logs each message and turns it into a WebCommand posted to
 * LiveData, which the hosting screen observes.
 */
package app.ui.support

import android.webkit.JavascriptInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.Logger
import org.json.JSONObject

class WebAppInterface(private val logger: Logger) {

    internal val mutableCommands = MutableLiveData<WebCommand?>(null)
    val commands: LiveData<WebCommand?> = mutableCommands

    @JavascriptInterface
    fun onMessage(value: String?): Boolean {
        logger.logWithTag("message from JS = $value", "WebAppInterface")

        when {
            value == null -> {}
            // postValue is used because JavaScript interface calls arrive off the main thread.
            value == "close" -> mutableCommands.postValue(WebCommand.Close)
            value == "refresh" -> mutableCommands.postValue(WebCommand.Refresh)
            else -> {
                runCatching {
                    // Any other text is parsed as JSON. Invalid JSON is swallowed by runCatching,
                    // and a missing or blank "deeplink" posts nothing.
                    val deepLink = JSONObject(value).optString("deeplink")

                    if (deepLink.isNotBlank()) {
                        mutableCommands.postValue(WebCommand.DeepLink(deepLink))
                    }
                }
            }
        }

        return true
    }
}
