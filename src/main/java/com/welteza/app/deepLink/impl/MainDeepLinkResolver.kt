/*
 * Runs the command that the analyzer produces for a deep link and reports whether the link was
 * handled. A null link, a link the analyzer declines, or a link with no command returns false. An
 * AUTH-zone command for a user who is not authorized is replaced by a login that carries the
 * original link, and that counts as handled.
 */
package com.welteza.app.deepLink.impl

import android.app.Activity
import com.welteza.app.deepLink.DeepLinkAnalyzer
import com.welteza.app.deepLink.DeepLinkResolver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.SilenceNavCmd
import com.welteza.app.model.forScreens.authFlow.LoginNavCmd
import com.welteza.app.uiCore.DeepLink

class MainDeepLinkResolver(
    private val activity: Activity,
    private val deepLinkAnalyzer: DeepLinkAnalyzer,
    private val olimpAppEnvironment: OlimpAppEnvironment,
) : DeepLinkResolver {

    override fun resolveDeepLink(deepLink: DeepLink?): Boolean {
        if (deepLink == null) return false

        if (!deepLinkAnalyzer.canAnalyze(deepLink)) return false

        val navCmd = deepLinkAnalyzer.analyze(deepLink)

        return if (navCmd != null) {
            // Silence commands still run but report the link as unhandled.
            if (navCmd is SilenceNavCmd) {
                navCmd.executeWithActivity(activity)
                false
            } else if (navCmd.zone == NavCmd.Zone.AUTH && !olimpAppEnvironment.isAuthorized()) {
                // Unauthorized users log in first, carrying the link along.
                LoginNavCmd(deepLink = deepLink.link).executeWithActivity(activity)
                true
            } else {
                // Anything other than a true result gives false.
                navCmd.executeWithActivity(activity) == true
            }
        } else {
            false
        }
    }
}
