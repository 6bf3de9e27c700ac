/*
 * Collects the registration view model, the error mapper and the storage bindings into one module
 * list. Every definition is supplied as a separately named lambda.
 */
package app.di2

import app.contracts.StringSetStore
import app.error2.DelegatingErrorMapper
import app.dorravex.RegistrationStep2ViewModel
import app.storage.RegistrationErrorStorageImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val modules: List<Module> = run {
    val errorMapperModule = module {
        single<DelegatingErrorMapper>(definition = SyncManagerFactory)
    }
    val storageBindingsModule = module {
        single<StringSetStore>(definition = P0LookupDefinition)
        single<RegistrationErrorStorageImpl>(definition = PreferencesStoreDef)
    }
    // Koin's plus on modules yields a List, with the view-model module first, then the mapper
    // module, then the storage module.
    module {
        viewModel<RegistrationStep2ViewModel>(definition = RegistrationViewModelDefinition)
    } + (errorMapperModule + storageBindingsModule)
}
