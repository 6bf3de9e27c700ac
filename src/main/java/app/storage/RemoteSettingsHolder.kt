/*
 * Holds one AppSettings instance, exposed as remoteSettingsGetter, with no logic of its own.
 */
package app.storage

import app.config.AppSettings

class RemoteSettingsHolder(
    val remoteSettingsGetter: AppSettings
)
