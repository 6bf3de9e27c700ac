/*
 * Toggles the fractional coefficients game setting and then calls notifyAboutChanges on the app
 * environment.
 */
package com.welteza.app.ui.settingsFlow.model

import com.welteza.app.R
import com.welteza.app.model.SettingModel

/**
 * Модель раздела "Дробный коеффициент" в настройках
 */
data class FractionalCoeffModel(
    override val flag: Boolean
) : SettingModel.Changeable(
    R.string.fractional_coefficients,
    R.drawable.ic_fractional
) {
    override fun execute(environment: Environment) {
        // Writes the inverse of the flag captured when the row was built, not of the setting's
        // current value.
        environment.olimpAppEnvironment.userSettings().gameSettings.isFractionalCoefficients = !flag
        environment.olimpAppEnvironment.notifyAboutChanges()
    }
}
