/*
 * Reacts to commands posted from the web page. Close and refresh go to the given callbacks, and
 * deep links go to the host activity's deep-link handler. Each command is then reset to null.
 */
package app.ui.support

import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import app.common.util.parseUri
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.uiCore.BaseActivity

class WebEventHandler(
    private val onCloseMessage: () -> Unit,
    private val onRefreshMessage: () -> Unit,
    private val fragment: Fragment,
    private val webInterface: WebAppInterface,
) : (WebCommand?) -> Unit {
    override fun invoke(message: WebCommand?) {
        // A cleared command needs no handling and must not be cleared again
        if (message == null) return
        when (message) {
            is WebCommand.Close -> onCloseMessage()
            is WebCommand.Refresh -> onRefreshMessage()
            is WebCommand.DeepLink -> {
                val activity = fragment.activity as? BaseActivity
                // Without a BaseActivity host, the deep link is dropped.
                if (activity != null) {
                    // A declined link is opened externally only if it is an http or https URL.
                    if (!activity.deepLinkHandler.handle(parseUri(message.value), emptyMap()) &&
                        URLUtil.isNetworkUrl(message.value)
                    ) {
                        ExternalLinkNavCmd(message.value).execute(activity)
                    }
                }
            }
        }
        // Resetting stops the last command from reaching an observer again, and that null is
        // skipped above.
        webInterface.mutableCommands.postValue(null)
    }
}
