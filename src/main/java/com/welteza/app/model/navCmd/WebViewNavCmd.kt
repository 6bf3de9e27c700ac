/*
 * Navigation command that opens the web view fragment for a WebViewBundle, which holds the title,
 * screen and web content. Callers either pass a ready bundle or use the secondary constructor,
 * which builds one from raw url, html, cache id or base64 HTML through createWebViewBundle. The
 * bundle and the isToolbarVisible flag reach the fragment two ways: through createBundle, and
 * through executeWithMainActivity, which writes both into the action's arguments map.
 * isContentTheSame compares bundles so an identical web view can be recognised.
 */
package com.welteza.app.model.navCmd

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.webFlow.WebViewFragment
import app.navigation2.ActionGlobalWebViewFragment
import app.navigation2.ActionGlobalWebViewFragmentNoAnim
import webview.WebViewNavArgs

/**
 * The default toolbarConfig here has three true flags, unlike the two-flag default of other
 * commands.
 */
class WebViewNavCmd(
    private val webViewBundle: WebViewBundle,
    private val isToolbarVisible: Boolean = true,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true, true, true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false,
) : MainNavCmd(
    mainNavCmdBundle = MainNavCmdBundle(
        noAnim,
        forceOther,
        menuItemKey,
        false,
        toolbarConfig,
        fromBackStack,
        scrollIfCurrent,
        bottomMenuEntry,
        isCouponAllowed,
        initialColorConfig,
        hideOrdinarStrategy,
        isNotAuthButtonsAllowed,
    )
) {

    override val zone = Zone.NOT_AUTH

    override val fragmentId = R.id.webViewFragment

    override val uniqueLabel = "Web view"

    /**
     * Convenience constructor: it always sets isToolbarVisible to true, passes null for
     * menuItemKey and bottomMenuEntry and false for isCouponAllowed, and leaves
     * hideOrdinarStrategy and isNotAuthButtonsAllowed at their defaults.
     */
    constructor(
        url: String? = null,
        html: String? = null,
        screen: Screen = Screen.WEB_VIEW,
        cacheId: String? = null,
        base64Html: String? = null,
        title: TextWrapper? = null,
        noAnim: Boolean = false,
        forceOther: Boolean = false,
        fromBackStack: Boolean = false,
        toolbarConfig: ToolbarConfig = ToolbarConfig(true, true, true),
        scrollIfCurrent: Boolean = false,
        initialColorConfig: ColorConfig? = null,
        ) : this(
        createWebViewBundle(
            url = url,
            html = html,
            title = title,
            cacheId = cacheId,
            base64Html = base64Html,
            screen = screen,
        ),
        isToolbarVisible = true,
        noAnim,
        forceOther,
        null,
        fromBackStack,
        toolbarConfig,
        scrollIfCurrent,
        null,
        false,
        initialColorConfig,
    )

    /**
     * isToolbarVisible goes through a setter, so it overrides whatever default WebViewNavArgs
     * holds.
     */
    override fun createBundle(bundle: MainNavCmdBundle) =
        WebViewNavArgs.Builder(webViewBundle)
            .setMainNavCmdBundle(bundle)
            .setIsToolbarVisible(isToolbarVisible)
            .build()
            .toBundle()


    /**
     * webContent may be null when no source was supplied, which yields "With url = null".
     */
    override fun description() = "With url = ${webViewBundle.webContent}"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // The generated action takes only webViewBundle in its constructor, so the bundle and the
        // toolbar flag are put into its arguments map under the keys "mainNavCmdBundle" and
        // "isToolbarVisible"; these keys must match the argument names the fragment reads.
        val dir = if (bundle.noAnim) {
            ActionGlobalWebViewFragmentNoAnim(webViewBundle).also {
                it.arguments["mainNavCmdBundle"] = bundle
                it.arguments["isToolbarVisible"] = isToolbarVisible
            }
        } else {
            ActionGlobalWebViewFragment(webViewBundle).also {
                it.arguments["mainNavCmdBundle"] = bundle
                it.arguments["isToolbarVisible"] = isToolbarVisible
            }
        }
        navController.navigate(dir)
    }

    /**
     * Returns false for any fragment that is not a WebViewFragment. Otherwise it relies on
     * WebViewBundle equality, so the same content with a different title or screen counts as
     * different.
     */
    override fun isContentTheSame(currentFragment: Fragment): Boolean {
        val fragment = (currentFragment as? WebViewFragment) ?: return false
        return webViewBundle == fragment.webViewBundle
    }
}
