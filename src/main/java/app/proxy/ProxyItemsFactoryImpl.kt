/*
 * Builds the rows of the proxy settings list from a Proxy, choosing the layout by whether a URL is
 * set. A missing URL yields a single disabled toggle, while a set URL yields the toggle, a
 * divider, a header, a URL row and a share row. Every navigation command is tagged with the proxy
 * settings screen, and the share row's text comes from the injected DeepLinkAnalyzer.
 */
package app.proxy

import android.net.Uri
import adapter.AnyBaseItem
import adapter.ListItem
import com.welteza.app.kz.R
import com.welteza.app.model.Proxy
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.ChangeProxyUrlNavCmd
import com.welteza.app.model.navCmd.ShareTextNavCmd
import com.welteza.app.model.setting.SProxyCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.deepLink.DeepLinkAnalyzer
import app.match.list.ListDividerItemDelegate
import app.match.list.ListHeaderItemDelegate
import app.match.list.SettingChangeableItem
import proxyitems.ProxyShareItem
import proxyitems.ProxyUrlItem

class ProxyItemsFactoryImpl(
    private val deepLinkAnalyzer: DeepLinkAnalyzer
) : ProxyItemsFactory {
    /**
     * Passed as the origin screen in every navigation command this factory creates.
     */
    private val proxySettingsScreen: Screen = Screen.PROXY_SETTINGS

    override fun buildItems(proxy: Proxy): List<ListItem> {
        val url = proxy.url
        // With no URL, there is nothing to enable yet, so the toggle is shown unchecked and
        // disabled.
        return if (url == null) {
            listOf(
                SettingChangeableItem(
                    navCmd = ChangeProxyUrlNavCmd(andEnable = true, fromScreen = proxySettingsScreen, initialUrl = null),
                    nameTW = R.string.use_proxy.toTextWrapper(),
                    isChecked = false,
                    isDisabled = true
                )
            )
        } else {
            // The explicit element type lets the list hold these different item classes together.
            listOf<AnyBaseItem>(
                SettingChangeableItem(
                    navCmd = SProxyCmd(proxySettingsScreen, toValue = !proxy.isEnabled),
                    nameTW = R.string.use_proxy.toTextWrapper(),
                    isChecked = proxy.isEnabled,
                    isDisabled = false
                ),
                ListDividerItemDelegate(
                    showTopDivider = true,
                    showBottomDivider = true,
                    showStartDivider = true,
                    showEndDivider = true
                ),
                ListHeaderItemDelegate(R.string.server_address.toTextWrapper()),
                ProxyUrlItem(
                    url = url.uiValue,
                    navCmd = ChangeProxyUrlNavCmd(andEnable = false, fromScreen = proxySettingsScreen, initialUrl = url.uiValue)
                ),
                ProxyShareItem(
                    url = url.uiValue,
                    navCmd = ShareTextNavCmd(deepLinkAnalyzer.wrapProxy(Uri.encode(url.uiValue)), EmptyTextWrapper)
                )
            )
        }
    }
}
