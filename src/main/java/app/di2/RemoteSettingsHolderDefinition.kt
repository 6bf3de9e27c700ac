/*
 * Wraps the container's AppSettingsStore in a new RemoteSettingsHolder each time this definition
 * runs.
 */
package app.di2

import app.config.AppSettingsStore
import app.storage.RemoteSettingsHolder
import org.koin.core.definition.Definition

internal val remoteSettingsHolderDefinition: Definition<RemoteSettingsHolder> = {
    RemoteSettingsHolder(get<AppSettingsStore>())
}
