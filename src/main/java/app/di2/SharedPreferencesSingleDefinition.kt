/*
 * Registers one FlagsStorageImpl over Koin's SharedPreferences; the NetworkErrorMapper2 definition
 * depends on it.
 */
package app.di2

import android.content.SharedPreferences
import app.storage.FlagsStorageImpl
import org.koin.core.module.Module

fun Module.sharedPreferencesSingle() {
    single {
        FlagsStorageImpl(
            preferences = get(),
        )
    }
}
