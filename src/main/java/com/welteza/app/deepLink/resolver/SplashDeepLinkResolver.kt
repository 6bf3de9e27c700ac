/*
 * Turns an incoming deep link on the splash screen into a start of the main activity. The analyzer
 * maps the link to a navigation command. Force-update commands swap in a wrapped force-update
 * link. For auth-zone commands the route depends on whether the user is authorized, and
 * unauthorized users go to login with the original link attached. An optional delegate sees every
 * call first. The result is false only for a null link or one the analyzer cannot map.
 */
package com.welteza.app.deepLink.resolver

import android.app.Activity
import android.net.Uri
import com.welteza.app.deepLink.DeepLinkAnalyzer
import com.welteza.app.deepLink.DeepLinkResolver
import com.welteza.app.deepLink.DeepLinkResolverDelegate
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.navCmd.MainNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.authFlow.LoginNavCmd
import com.welteza.app.model.forScreens.mainFlow.ForceUpdateCmd
import com.welteza.app.model.forScreens.mainFlow.MainFlowNavCmd
import com.welteza.app.ui.mainFlow.launch.createMainActivityStarter
import com.welteza.app.uiCore.DeepLink
import org.koin.core.component.KoinComponent

class SplashDeepLinkResolver(
    private val splashActivity: Activity,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val deepLinkAnalyzer: DeepLinkAnalyzer
) : DeepLinkResolver, KoinComponent {

    // Optional delegate; null when none is registered in Koin
    val delegate: DeepLinkResolverDelegate? by lazy { getKoin().getOrNull<DeepLinkResolverDelegate>() }

    override fun resolveDeepLink(deepLink: DeepLink?): Boolean {
        // The delegate runs before the null check, so it is also told about null links; its result
        // is ignored and never stops the routing below.
        delegate?.resolveDeepLink(deepLink)

        if (deepLink == null) {
            return false
        }

        // A null command means the link maps to nothing, so the splash gets false and handles the
        // link no further.
        val navCmd = deepLinkAnalyzer.analyze(deepLink) ?: return false

        when (navCmd) {
            is ForceUpdateCmd -> {
                // The original link is dropped here; the main activity receives a link parsed from
                // the analyzer's force-update string instead.
                createMainActivityStarter(
                    activity = splashActivity,
                    deepLink = DeepLink.create(Uri.parse(deepLinkAnalyzer.wrapForceUpdate()))
                ).start()
            }
            else -> {
                val zone = navCmd.zone

                when (zone) {
                    NavCmd.Zone.AUTH -> {
                        if (olimpAppEnvironment.isAuthorized()) {
                            // Main-flow and main commands go to the main activity with the link
                            // itself; any other command starts main without a link, and only then
                            // runs against the splash activity.
                            if (navCmd is MainFlowNavCmd || navCmd is MainNavCmd) {
                                createMainActivityStarter(
                                    activity = splashActivity,
                                    deepLink = deepLink
                                ).start()
                            } else {
                                createMainActivityStarter(
                                    activity = splashActivity,
                                    deepLink = null
                                ).start()

                                navCmd.executeWithActivity(splashActivity)
                            }
                        } else {
                            // Without authorization, the command is not run; the raw link string
                            // goes into a login command, which runs after main starts.
                            val loginNavCmd = LoginNavCmd(
                                deepLink = deepLink.link
                            )

                            createMainActivityStarter(
                                activity = splashActivity,
                                deepLink = null
                            ).start()

                            loginNavCmd.executeWithActivity(splashActivity)
                        }
                    }
                    NavCmd.Zone.NOT_AUTH -> {
                        // This zone uses the same main-versus-other split as the authorized
                        // branch, with no authorization check.
                        if (navCmd is MainFlowNavCmd || navCmd is MainNavCmd) {
                            createMainActivityStarter(
                                activity = splashActivity,
                                deepLink = deepLink
                            ).start()
                        } else {
                            createMainActivityStarter(
                                activity = splashActivity,
                                deepLink = null
                            ).start()

                            navCmd.executeWithActivity(splashActivity)
                        }
                    }
                    else -> {
                        //NOP
                    }
                }
            }
        }

        // Also reached for zones the inner when ignores, so true can come back even though nothing
        // was started.
        return true
    }
}
