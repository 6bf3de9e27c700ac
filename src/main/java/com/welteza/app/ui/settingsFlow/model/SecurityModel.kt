/*
 * A stateless singleton row. When tapped, it navigates to the security info screen through the
 * global navigation action, passing flag 1 to the destination.
 */
package com.welteza.app.ui.settingsFlow.model

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.SettingModel

/**
 * Модель раздела "Безопасность" в настройках
 */
object SecurityModel : SettingModel.Navigational(
    R.string.security,
    R.drawable.ic_lock
) {
    override fun execute(environment: Environment) {
        // флаг 1 — показать кнопку «Назад»
        val direction = MobileNavigationDirections.actionGlobalSecurityInfoFragment()
            .setFlags(1)

        environment.navController.navigate(direction)
    }
}
