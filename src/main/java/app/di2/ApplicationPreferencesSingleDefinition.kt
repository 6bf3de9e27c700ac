/*
 * Registers a single UserStorage in Koin, built from the Android application and a
 * SharedPreferences instance resolved from the container.
 */
package app.di2

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module

fun Module.applicationPreferencesSingle() {
    single<app.storage.UserStorage> {
        app.storage.UserStorage(
            application = androidApplication(),
            preferences = get<SharedPreferences>(),
        )
    }
}
