/*
 * Builds a ChannelStorage from the Android application and the scope's SharedPreferences, whose
 * type is inferred from the constructor's preferences parameter.
 */
package app.di2

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.ChannelStorage

val SettingsStoreDefinition: Scope.(ParametersHolder) -> ChannelStorage = {
    ChannelStorage(
        application = androidApplication(),
        preferences = get(),
    )
}
