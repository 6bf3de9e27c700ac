/*
 * A stateless singleton row. Its execute builds the global action to the language selection screen
 * with flag 1 and navigates there through the environment's nav controller.
 */
package com.welteza.app.ui.settingsFlow.model

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.SettingModel

/**
 * Модель раздела "Язык" в настройках
 */
object SelectLanguageModel : SettingModel.Navigational(
    R.string.language_selection,
    R.drawable.ic_global
) {
    override fun execute(environment: Environment) {
        // флаг 1 — показать кнопку «Назад»
        val direction = MobileNavigationDirections.actionGlobalSelectLanguageFragment()
            .setFlags(1)

        environment.navController.navigate(direction)
    }
}
