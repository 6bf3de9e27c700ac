/*
 * Settings screen that reuses the base settings fragment and reports itself as Screen.SETTINGS.
 */
package com.welteza.app.ui.settingsFlow

import com.welteza.app.model.Screen
import app.settings.flow.SettingsFragment as BaseSettingsFragment

class SettingsFragment : BaseSettingsFragment() {

    override fun getScreen(): Screen = Screen.SETTINGS
}
