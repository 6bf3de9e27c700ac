/*
 * Provides one FavouriteGuideStorage over the SharedPreferences registered in Koin.
 */
package app.di2

import android.content.SharedPreferences
import app.storage.FavouriteGuideStorage
import org.koin.dsl.module

val favouriteModule = module {
    single { FavouriteGuideStorage(get<SharedPreferences>()) }
}
