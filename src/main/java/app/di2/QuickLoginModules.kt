/*
 * Groups the quick-login Koin definitions: one repository single, the storage bindings and the
 * view model factories. Module plus joins them into a single list that is loaded as one unit.
 */
package app.di2

import app.biometrics.EnableBiometricsViewModel
import app.confirmpin.ConfirmPinCodeViewModel
import app.contracts.QuickLoginStore
import org.koin.dsl.module
import pincode.CreatePinCodeViewModel
import app.ui.quickLogin.QuickLoginViewModel
import app.domain.auth.QuickLoginRepository
import app.repository.impl.QuickLoginRepositoryImpl
import app.storage.QuickLoginStorageImpl

object QuickLoginModules {

    /**
     * Both storage definitions live in one module so the interface binding can resolve the
     * implementation single.
     */
    private val repositoryModule = module {
        // storages
        single<QuickLoginStore>(definition = QuickLoginStoreProvider)
        // QuickLoginStoreProvider returns this single, so the interface and the implementation
        // resolve to one instance.
        single { QuickLoginStorageImpl(get()) }
    }

    private val factoryModule = module {
        // Takes no arguments, so each request simply creates a new instance.
        factory { CreatePinCodeViewModel() }
        // Callers must pass at least one parameter, because it.get() has no fallback.
        factory { ConfirmPinCodeViewModel(
            step1Code = it.get(),
            appReport = get(),
            application = get(),
            mainNavCmdPipeline = get(),
            errorMessageHandler = get(),
            saveQuickLoginRepository = get(),
        ) }
        // quickLoginBundle comes from the container through get(), not from the caller's
        // parameters. biometricChecker is null when no definition exists.
        factory { QuickLoginViewModel(
            application = get(),
            userRepository = get(),
            loginRepository = get(),
            biometricChecker = getOrNull(),
            quickLoginBundle = get(),
            mainNavCmdPipeline = get(),
            errorMessageHandler = get(),
        ) }
        // Both arguments are positional, and their types are inferred from the constructor.
        factory { EnableBiometricsViewModel(get(), get()) }
    }

    /**
     * Object properties initialize in declaration order. The two private modules are declared
     * above this line, so they are already set when this list is built.
     */
    val modules = module {
        single<QuickLoginRepository> { QuickLoginRepositoryImpl(apiScope = get(), userRepository = get(), quickLoginStorage = get()) }
    } + (repositoryModule + factoryModule)

}
