/*
 * Builds the login feature's Koin modules (processor, storage, view models and repository) and
 * joins them into one value, exposed to Java as a static field. Singles are resolved when first
 * requested, so declaration order inside a module does not matter. For example, the LoginStorage
 * binding can point at LoginStorageImpl, which is declared after it.
 */
package app.di2

import app.args.loginsms.SmsLoginViewModel
import app.contracts.LoginStorage
import app.domain.auth.LoginRepository
import app.impl.LoginProcessor
import app.login.password.LoginViaPasswordViewModel
import app.repository.impl.LoginRepositoryImpl
import app.storage.LoginStorageImpl
import app.ui.loginViaSession.LoginViaSessionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

@JvmField
val modules = run {
    val processorModule = module {
        single { LoginProcessor(get(), get(), get(), get(), get(), get(), get(), get()) }
    }
    val storageModule = module {
        // Points the interface at the LoginStorageImpl singleton, so both lookups return one
        // shared instance.
        single<LoginStorage> { get<LoginStorageImpl>() }
        single { LoginStorageImpl(get(), get()) }
    }
    val viewModelsModule = module {
        viewModel { LoginViaPasswordViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // it[0] is the first parameter passed at injection time, so callers must supply it.
        viewModel { LoginViaSessionViewModel(it[0], get(), get(), get(), get(), get()) }
        // The first parameter fills two constructor slots, and it[2] is read, so callers must pass
        // at least three parameters.
        viewModel { SmsLoginViewModel(it[0], it[1], get(), get(), get(), it[0], get(), it[2], get(), get(), get(), get()) }
    }
    val repositoryModule = module {
        // ConfigServiceFactory builds the implementation; it needs the LoginProcessor from
        // processorModule.
        single<LoginRepositoryImpl>(definition = ConfigServiceFactory)
        single<LoginRepository> { get<LoginRepositoryImpl>() }
    }
    // Yields a list of the four modules in the order repository, view models, processor, storage.
    repositoryModule + (viewModelsModule + (processorModule + storageModule))
}
