package app.ui.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.actions.Logger

class LoggerContext(
    val logger: Logger,
    fragmentActivity: FragmentActivity?
) {
    /**
     * Exposes the given activity only as a plain Activity; null when none was given.
     */
    val activity: Activity? = fragmentActivity

    /**
     * Web pages (http, https) stay in the WebView; any other scheme (tel:, mailto:, market:...) is
     * handed to the system. Returns true when the URL was taken here.
     */
    fun handleUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        if (scheme == null || scheme == "http" || scheme == "https") return false
        val activity = activity ?: return false
        return try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            true
        } catch (e: ActivityNotFoundException) {
            logger.logError("no activity for url = $url", e)
            false
        }
    }
}
