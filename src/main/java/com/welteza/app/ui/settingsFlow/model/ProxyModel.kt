/*
 * A proxy row that shows a connected label only while enabled. Tapping it navigates to the proxy
 * settings screen through the global navigation action.
 */
package com.welteza.app.ui.settingsFlow.model

import android.content.Context
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.util.getStringSafety

/**
 * Модель раздела "Прокси" в настройках
 */
data class ProxyModel(
    private val enabled: Boolean
) : SettingModel.Navigational(
    R.string.proxy,
    R.drawable.ic_proxy
) {
    override fun getInfo(context: Context): String? =
        if (enabled) {
            context.getStringSafety(R.string.connected)
        } else {
            // When the proxy is disabled no string is produced, so callers of this getInfo must
            // handle null.
            null
        }

    override fun execute(environment: Environment) {
        // флаг 1 — показать кнопку «Назад»
        val direction = MobileNavigationDirections.actionGlobalSettingsProxyFragment()
            .setFlags(1)

        environment.navController.navigate(direction)
    }
}
