/*
 * List callback for a logout request raised from a settings row.
 */
package com.welteza.app.ui.settingsFlow.event

import com.welteza.app.uiCore.listCore.FlexibleCallback

interface LogoutClick : FlexibleCallback {
    fun logoutClicked()
}
