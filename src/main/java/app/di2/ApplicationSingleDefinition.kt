/*
 * Registers one lazily created JsonConfigStorageImpl, given the application resolved from Koin.
 */
package app.di2

import app.storage.JsonConfigStorageImpl
import org.koin.core.module.Module

fun Module.applicationSingle() {
    single {
        JsonConfigStorageImpl(
            application = get(),
        )
    }
}
