/*
 * Provides one SportsIdsSortingStorage over the SharedPreferences registered in Koin.
 */
package app.di2

import android.content.SharedPreferences
import app.storage.SportsIdsSortingStorage
import org.koin.dsl.module

val sportsSortingModule = module {
    single { SportsIdsSortingStorage(get<SharedPreferences>()) }
}
