/*
 * Defines an update-settings source that implementers fill with one StateFlow and one suspend
 * resolver taking the V1 and V2 version settings. Every other member, including the extension
 * property, forwards to those two, so none of them needs overriding.
 */
package app.domain.auth

import com.welteza.app.remote.model.UpdateSettings
import com.welteza.app.remote.model.VersionSettingsV1
import com.welteza.app.remote.model.VersionSettingsV2
import kotlinx.coroutines.flow.StateFlow

interface UpdateRepository {
    val settingsFlow: StateFlow<UpdateSettings>
    suspend fun resolveUpdateSettings(versionSettingsV1: VersionSettingsV1, versionSettingsV2: VersionSettingsV2): UpdateSettings

    val flowOfUpdateSettings: StateFlow<UpdateSettings> get() = settingsFlow
    fun getUpdateSettingsFlow(): StateFlow<UpdateSettings> = settingsFlow
    fun observeUpdateSettings(): StateFlow<UpdateSettings> = settingsFlow
    /**
     * Passes the same two arguments, in the same order, straight to resolveUpdateSettings.
     */
    suspend fun fetchUpdateSettings(versionOfSettingsV1: VersionSettingsV1, versionOfSettingsV2: VersionSettingsV2): UpdateSettings =
        resolveUpdateSettings(versionOfSettingsV1, versionOfSettingsV2)
}

val UpdateRepository.updateSettingsFlow: StateFlow<UpdateSettings> get() = settingsFlow
