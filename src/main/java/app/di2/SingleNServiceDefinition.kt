package app.di2

import app.contracts.QuariTiaStore
import app.storage.QuariTiaStorage
import org.koin.dsl.module

val settingModule = module {
    // Consumers of QuariTiaStore receive whatever QuariTiaStorage resolves to.
    single<QuariTiaStore> { get<QuariTiaStorage>() }
}
