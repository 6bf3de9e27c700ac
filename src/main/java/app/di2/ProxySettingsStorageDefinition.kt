/*
 * Builds ProxySettingsStorage over whichever SharedPreferences instance the container provides for
 * that type.
 */
package app.di2

import android.content.SharedPreferences
import app.storage.ProxySettingsStorage
import org.koin.core.definition.Definition

internal val proxySettingsStorageDefinition: Definition<ProxySettingsStorage> = {
    ProxySettingsStorage(get<SharedPreferences>())
}
