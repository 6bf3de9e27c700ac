/*
 * Builds the identification row from a UserActionsBundle. canIdentification decides whether the
 * row is clickable, whether the chevron shows and whether execute launches IdentificationNavCmd.
 * descriptionResId supplies the info text.
 */
package com.welteza.app.ui.settingsFlow.model

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.model.UserActionsBundle
import com.welteza.app.model.forScreens.othersFlow.IdentificationNavCmd
import com.welteza.app.util.getStringSafety

/**
 * Модель раздела "Идентификация" в настройках
 */
data class IdentNavigationalModel(
    private val userActionsBundle: UserActionsBundle
) : SettingModel.Navigational(R.string.identification, R.drawable.ic_identity) {

    override val isClickable: Boolean
        get() = userActionsBundle.canIdentification

    override fun chevronVisible(): Boolean = userActionsBundle.canIdentification

    override fun getInfo(context: Context): String =
        context.getStringSafety(userActionsBundle.descriptionResId)

    override fun execute(environment: Environment) {
        // Checked again here, so a call that reaches execute while identification is unavailable
        // does nothing.
        if (userActionsBundle.canIdentification) {
            IdentificationNavCmd().executeWithActivity(environment.activity)
        }
    }

}
