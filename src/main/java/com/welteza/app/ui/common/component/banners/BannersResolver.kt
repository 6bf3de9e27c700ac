/*
 * Checks and performs the action behind a banner's link. External links open through the link
 * utilities. Deep links go to the hosting BaseActivity's resolver. Web-view links navigate to the
 * global web view fragment. canDoAnyAction checks the same three cases and can be used to decide
 * whether a banner is clickable before doAnyAction is called.
 */
package com.welteza.app.ui.common.component.banners

import android.content.Context
import android.content.ContextWrapper

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.Banner
import com.welteza.app.model.Link
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.uiCore.DeepLink
import com.welteza.app.util.canResolveLink
import com.welteza.app.util.openLink
import com.welteza.app.util.toUri

object BannersResolver {

    fun doAnyAction(banner: Banner?, context: Context) {
        // A null banner or a banner without a link does nothing.
        if (banner == null) return
        val link = banner.link ?: return
        when (link.type) {
            Link.Type.EXTERNAL -> openLink(context, link.valueString)

            Link.Type.DEEP_LINK -> {
                // The activity is found either directly or one ContextWrapper level down. Any
                // other context leaves it null, and the action is skipped without error.
                val activity = when (context) {
                    is BaseActivity -> context
                    is ContextWrapper -> context.baseContext as? BaseActivity
                    else -> null
                }
                activity?.deepLinkResolver?.resolveDeepLink(DeepLink.create(link.valueString.toUri()))
            }

            Link.Type.WEB_VIEW -> {
                val activity = when (context) {
                    is BaseActivity -> context
                    is ContextWrapper -> context.baseContext as? BaseActivity
                    else -> null
                }
                val direction = MobileNavigationDirections
                    .actionGlobalWebViewFragment(link.valueString)
                    .setTitleResId(R.string.more)
                    .setFlags(273)
                activity?.navController?.navigate(direction)
            }
        }
    }

    fun canDoAnyAction(banner: Banner?, context: Context): Boolean {
        if (banner == null) return false

        val link = banner.link ?: return false

        // Used as an expression with no else branch, so adding a Link.Type value will not compile
        // until a case is added here.
        return when (link.type) {
            Link.Type.EXTERNAL -> canResolveLink(context, link.valueString)

            Link.Type.DEEP_LINK -> {
                val deepLink = DeepLink.create(link.valueString.toUri())
                val activity = when (context) {
                    is BaseActivity -> context
                    is ContextWrapper -> context.baseContext as? BaseActivity
                    else -> null
                }
                // True only when a hosting activity is found, the URI yields a DeepLink, and the
                // activity's analyzer returns a non-null result for it.
                activity != null && deepLink != null && activity.deepLinkAnalyzer.analyze(
                    deepLink
                ) != null
            }

            // Reported as actionable for any context, without looking for a hosting activity.
            Link.Type.WEB_VIEW -> true
        }
    }
}
