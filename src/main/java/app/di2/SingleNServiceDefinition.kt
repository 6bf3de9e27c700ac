/*
 * Exposes the CustomApiUrlStorage singleton under the CustomApiUrlStore interface.
 */
package app.di2

import app.contracts.CustomApiUrlStore
import app.storage.CustomApiUrlStorage
import org.koin.dsl.module

val settingModule = module {
    single<CustomApiUrlStore> { get<CustomApiUrlStorage>() }
}
