/*
 * Builds the proxy settings rows from the current proxy settings. The switch row always comes
 * first. The divider, header, address and share rows follow only when the proxy is enabled.
 */
package com.welteza.app.ui.proxyFlow.mapper

import com.welteza.app.R
import com.welteza.app.deepLink.impl.AndroidAlgorithms
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.common.item.ListDividerItem
import com.welteza.app.ui.common.item.ListHeaderItem
import com.welteza.app.ui.proxyFlow.item.SettingChangeProxyItem
import com.welteza.app.ui.proxyFlow.item.SettingShareProxyItem
import com.welteza.app.ui.proxyFlow.item.SettingUseProxyItem
import com.welteza.app.uiCore.listCore.FlexibleItem

class SettingsProxyContentMapperImpl(
    private val olimpAppEnvironment: OlimpAppEnvironment
) : SettingsProxyContentMapper {

    override fun mapContent(): List<FlexibleItem> {
        val out = mutableListOf<FlexibleItem>()

        val proxySettings = olimpAppEnvironment.userSettings().getProxySettings()

        val enabled = proxySettings.enabled
        out.add(
            SettingUseProxyItem(
                enabled = enabled
            )
        )

        if (enabled) {
            out.add(ListDividerItem())
            out.add(ListHeaderItem(R.string.server_address))
            // Falls back to the plain url when encryption returns null. If the url is also null,
            // the change row gets null and no share row is added: enabled with url = null gives
            // four rows, with a url five.
            val rc4EncryptedUrl = AndroidAlgorithms.encryptRC4(proxySettings.url, "RC4_KEY_PLACEHOLDER")
                ?: proxySettings.url
            out.add(SettingChangeProxyItem(rc4EncryptedUrl))
            if (rc4EncryptedUrl != null) {
                out.add(SettingShareProxyItem(rc4EncryptedUrl))
            }
        }

        return out
    }
}
