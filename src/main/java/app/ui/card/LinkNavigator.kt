/*
 * Decides whether a link, or a banner's link, can be followed, and builds the navigation command
 * for it. Deep links need a BaseActivity, found from the context directly or by unwrapping a
 * ContextWrapper. Its deepLinkAnalyzer turns the URI into a NavCmd. Web-view and external links
 * need no context. handleLinkClick and handleBannerClick only report a Boolean, while createNavCmd
 * returns the command itself.
 */
package app.ui.card

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.context.findActivity
import com.welteza.app.uiCore.DeepLink
import com.welteza.app.kz.R
import com.welteza.app.model.Banner
import com.welteza.app.model.Link
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.BaseActivity

/**
 * Utility for handling link clicks and navigation.
 */
object LinkNavigator {

    /**
     * Checks whether a link leads somewhere.
     * @return true if the link can be navigated to, false otherwise
     */
    fun handleLinkClick(link: Link?, context: Context): Boolean {
        // A null link is reported as not navigable.
        if (link == null) return false

        // The when has no else branch, so every Link.Type must have a branch here.
        return when (link.type) {
            Link.Type.DEEP_LINK -> {
                val activity = when {
                    context is Activity -> context
                    // Any exception from findActivity becomes null, so the link is reported as not
                    // navigable instead of crashing.
                    context is ContextWrapper -> runCatching { context.findActivity() }.getOrNull()
                    else -> null
                }

                // A context that is not an Activity, or an Activity that is not a BaseActivity,
                // gives false.
                if (activity is BaseActivity) {
                    // A missing URI or one the analyzer cannot resolve both give false.
                    val navCmd = DeepLink.create(link.valueUri)?.let { activity.deepLinkAnalyzer.analyze(it) }
                    navCmd != null
                } else {
                    false
                }
            }
            Link.Type.WEB_VIEW, Link.Type.EXTERNAL -> {
                // Web-view and external links count as navigable without checking their URL.
                true
            }
        }
    }

    /**
     * Checks whether the banner's link leads somewhere.
     */
    fun handleBannerClick(banner: Banner?, context: Context): Boolean {
        if (banner == null) return false
        // Delegates to handleLinkClick, which also covers a null link.
        return handleLinkClick(banner.link, context)
    }
    
    /**
     * Creates a NavCmd for the given link, or null if there is none.
     */
    fun createNavCmd(link: Link?, context: Context?): NavCmd? {
        if (link == null) return null
        
        // The deep-link branch repeats handleLinkClick's logic. For the same link and context,
        // handleLinkClick is true exactly when this returns non-null. A null context gives null
        // here.
        return when (link.type) {
            Link.Type.DEEP_LINK -> {
                val activity = when {
                    context is Activity -> context
                    context is ContextWrapper -> runCatching { context.findActivity() }.getOrNull()
                    else -> null
                }

                if (activity is BaseActivity) {
                    DeepLink.create(link.valueUri)?.let { activity.deepLinkAnalyzer.analyze(it) }
                } else {
                    null
                }
            }
            Link.Type.WEB_VIEW -> {
                val title = link.title
                // A null or blank title falls back to the R.string.more resource; for example, a
                // title of "  " shows that string.
                if (!title.isNullOrBlank()) {
                    WebViewNavCmd(url = link.valueString, title = link.title.toTextWrapper())
                } else {
                    WebViewNavCmd(url = link.valueString, title = R.string.more.toTextWrapper())
                }
            }
            Link.Type.EXTERNAL -> {
                // valueString is passed on without any check.
                ExternalLinkNavCmd(url = link.valueString)
            }
        }
    }
}
