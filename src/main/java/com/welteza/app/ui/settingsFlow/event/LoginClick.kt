/*
 * List callback for a login request raised from a settings row.
 */
package com.welteza.app.ui.settingsFlow.event

import com.welteza.app.uiCore.listCore.FlexibleCallback

interface LoginClick : FlexibleCallback {
    fun loginClicked()
}
