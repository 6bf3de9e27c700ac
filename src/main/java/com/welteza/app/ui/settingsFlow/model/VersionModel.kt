/*
 * An informative row whose info text is a fixed version string. The given context is never used.
 */
package com.welteza.app.ui.settingsFlow.model

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.SettingModel

/**
 * Модель раздела "Версия" в настройках
 */
object VersionModel : SettingModel.Informative(
    R.string.version,
    R.drawable.ic_processor
) {
    override fun getInfo(context: Context): String = "2.13 (142)"
}
