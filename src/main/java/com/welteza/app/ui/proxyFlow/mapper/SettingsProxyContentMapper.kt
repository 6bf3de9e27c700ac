/*
 * Produces the rows for the proxy settings screen.
 */
package com.welteza.app.ui.proxyFlow.mapper

import com.welteza.app.uiCore.listCore.FlexibleItem

interface SettingsProxyContentMapper {
    fun mapContent(): List<FlexibleItem>
}
