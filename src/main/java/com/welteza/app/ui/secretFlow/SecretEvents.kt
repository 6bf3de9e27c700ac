/*
 * Declares the actions the secret screen's list rows can send: refresh remote settings, open
 * screens, and toggle proxy visibility.
 */
package com.welteza.app.ui.secretFlow

import com.welteza.app.uiCore.listCore.FlexibleCallback

interface SecretEvents : FlexibleCallback {
    fun refreshRemoteSettings()
    fun goToScreens()
    fun changeProxySettingVisibility()
}
