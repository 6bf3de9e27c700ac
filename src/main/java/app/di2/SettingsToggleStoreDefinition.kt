/*
 * Serves NewYearRepositoryImpl as SettingsToggleStore, so callers get the object the container
 * resolved for that class rather than a new one.
 */
package app.di2

import app.domain.auth.SettingsToggleStore
import app.repository.impl.NewYearRepositoryImpl
import org.koin.core.definition.Definition

internal val settingsToggleStoreDefinition: Definition<SettingsToggleStore> = {
    get<NewYearRepositoryImpl>() as SettingsToggleStore
}
