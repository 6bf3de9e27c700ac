/*
 * A fixed row that defines no info text of its own. Tapping it runs NotificationsSettingsNavCmd
 * with the activity from the environment.
 */
package com.welteza.app.ui.settingsFlow.model

import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.model.forScreens.othersFlow.NotificationsSettingsNavCmd

/**
 * Модель раздела "Настройка уведомлений" в настройках
 */
object NotificationModel : SettingModel.Navigational(
    R.string.notifications,
    R.drawable.ic_bell
) {
    override fun execute(environment: Environment) {
        NotificationsSettingsNavCmd().executeWithActivity(environment.activity)
    }
}
