package app.deeplinkapi

import android.net.Uri
import com.welteza.app.model.navCmd.NavCmd

/**
 * Builds the app's own links and turns an incoming link into a navigation command.
 */
interface DeepLinkAnalyzer {
    fun buildMatchLink(matchId: Long): String

    fun buildProxyLink(url: String): String

    /** Null when the link maps to no navigation command. */
    fun resolve(uri: Uri?): NavCmd?
}
