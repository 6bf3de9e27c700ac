/*
 * Opens a URL in a Custom Tab, in an external app via ACTION_VIEW, or through the whenWebView
 * callback, chosen by WebDisplayType. Failures fall back step by step: a failed browser launch
 * goes to the Custom Tab, and a failed Custom Tab or an unparsable URL goes to whenWebView. The
 * callback is therefore the last handler and must accept whatever reaches it. The class is open
 * and exposes its logger, activity and callback to subclasses.
 */
package app.actions

import android.app.Activity
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.common.util.parseUri
import app.common.util.resolveThemeAttrValue
import com.welteza.app.kz.R
import com.welteza.app.model.WebDisplayType

open class WebDisplayResolver(
    protected val logger: Logger,
    protected val activity: Activity,
    protected val whenWebView: (url: String?) -> Unit
) {

    fun openWithDisplayType(
        url: String?,
        webDisplayType: WebDisplayType,
        onlyIntent: Boolean
    ) {
        // Null and blank URLs ignore the display type and go straight to the callback, so the
        // callback must cope with null or empty input.
        if (url == null) {
            openInWebView(url)
        } else if (url.isBlank()) {
            openInWebView(url)
        } else {
            when (webDisplayType) {
                WebDisplayType.CHROME_TAB -> {
                    openInChromeTab(url)
                }
                WebDisplayType.BROWSER -> {
                    logger.logWithTag("try to resolve $url via browser", tag = "WebDisplayTypeResolver")
                    // Even an unparsable URL under BROWSER gets a Custom Tab attempt. That attempt
                    // parses again and falls back to the web view when parsing fails.
                    val uri = parseUri(url)
                    if (uri == null) {
                        openInChromeTab(url)
                    } else {
                        // With onlyIntent, a chooser is tried first, and the return ends the call
                        // on success. If the chooser does not resolve or throws, execution
                        // continues to the plain ACTION_VIEW intent below.
                        if (onlyIntent) {
                            val intentHttpChooser = Intent.createChooser(
                                Intent(Intent.ACTION_VIEW, uri),
                                activity.getString(R.string.choose_app)
                            )
                            if (intentHttpChooser.resolveActivity(activity.packageManager) != null) {
                                try {
                                    activity.startActivity(intentHttpChooser)
                                    return
                                } catch (t: Throwable) {
                                    logger.logWithTag(t, "WebDisplayTypeResolver")
                                }
                            }
                        }
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // A null from resolveActivity means no installed app handles the URI, so
                        // the Custom Tab is used instead.
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            try {
                                activity.startActivity(intent)
                            } catch (t: Throwable) {
                                logger.logWithTag(t, "WebDisplayTypeResolver")
                                openInChromeTab(url)
                            }
                        } else {
                            openInChromeTab(url)
                        }
                    }
                }
                WebDisplayType.WEB_VIEW -> {
                    openInWebView(url)
                }
            }
        }
    }

    fun openInChromeTab(url: String) {
        logger.logWithTag("try to resolve $url via chrome-tab", tag = "WebDisplayTypeResolver")
        val uri = parseUri(url)
        if (uri == null) {
            openInWebView(url)
        } else {
            // The toolbar, secondary toolbar and navigation bar all take the colorPrimary
            // attribute resolved against the activity's theme.
            val color = com.appsflyer.R.attr.colorPrimary.resolveThemeAttrValue(activity)
            // Any Throwable while building or launching the tab is logged and the URL is passed to
            // the web view callback.
            try {
                val customTabsIntentBuilder = CustomTabsIntent.Builder()
                customTabsIntentBuilder.setShowTitle(false)
                customTabsIntentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(color)
                    .setSecondaryToolbarColor(color)
                    .setNavigationBarColor(color)
                    .setNavigationBarDividerColor(color)
                    .build()
                customTabsIntentBuilder.setDefaultColorSchemeParams(colorSchemeParams)
                val customTabsIntent = customTabsIntentBuilder.build()
                customTabsIntent.launchUrl(activity, uri)
            } catch (t: Throwable) {
                logger.logWithTag(t, "WebDisplayTypeResolver")
                openInWebView(url)
            }
        }
    }

    /**
     * Logs, then hands the URL, possibly null, to the constructor callback. This is the only place
     * the callback is invoked.
     */
    fun openInWebView(url: String?) {
        logger.logWithTag("try to resolve $url via web-view", tag = "WebDisplayTypeResolver")
        whenWebView(url)
    }
}
