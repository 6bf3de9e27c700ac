package com.welteza.app.deepLink

import android.net.Uri
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.uiCore.DeepLink

interface DeepLinkAnalyzer {
    fun wrapProxy(encryptedUrl: String): String
    fun wrapForceUpdate(): String
    fun wrapRules(): String
    fun wrapRegistration(promoCode: String?): String

    /**
     * The link a shared match opens, as the share link carries it.
     */
    fun getMatchDeepLinkValue(matchId: Long): String

    fun canAnalyze(deepLink: DeepLink): Boolean
    /**
     * Returns null when the link maps to no navigation command.
     */
    fun analyze(deepLink: DeepLink): NavCmd?

    /** The same for a bare link; a null link gives null. */
    fun analyze(uri: Uri?): NavCmd? = DeepLink.create(uri)?.let { analyze(it) }
}
