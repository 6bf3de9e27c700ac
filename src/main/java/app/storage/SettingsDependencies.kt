/*
 * Bundles the collaborators handed to settings code; only the navigation pipeline, notification
 * store and remote settings are kept as properties, while the preferences and check-params
 * provider are constructor arguments only.
 */
package app.storage

import android.content.SharedPreferences
import app.actions.AcCheckParamsProvider
import app.actions.NavCmdPipeline
import app.config.AppSettings
import app.contracts.ToggleFlowStore

class SettingsDependencies(
    preference: SharedPreferences,
    val navCmdPipeline: NavCmdPipeline,
    val notificationsStorage: ToggleFlowStore,
    val remoteSettingsGetter: AppSettings,
    acCheckParamsProvider: AcCheckParamsProvider,
)
