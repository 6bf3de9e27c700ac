/*
 * Callbacks through which the proxy settings rows report user actions to their host.
 */
package com.welteza.app.ui.proxyFlow.event

import com.welteza.app.uiCore.listCore.FlexibleCallback

interface SettingsProxyEvents: FlexibleCallback {
    fun changeUseProxySetting(toValue: Boolean)
    fun changeAddress()
    fun shareAddress(url: String)
}
