/*
 * Registers Koin definitions for bonus-chest, support-contact, link-TV, user-option and settings
 * features, and exposes them as one list. single entries give one shared instance per Koin
 * container, created on first request. viewModel entries give each ViewModel owner its own
 * instance. Constructor arguments written as get() are resolved from the parameter type the
 * constructor declares.
 */
package app.di2

import app.ralrivik.SupportContactsViewModel
import app.contracts.SbaButtonHintStore
import app.coupon.wager.SbaInfoMapper
import app.impl.SbaBonusChestStore
import app.options.RemoteUserOptionsProvider
import app.repository.impl.LinkTvRepositoryImpl
import app.sba.SbaViewModel
import app.renvavia.SbaBonusViewModel
import app.storage.RemoteSettingsHolder
import app.storage.UserStorageImpl
import app.ui.sbaanim.SbaAnimViewModel
import linkTv.LinkTvViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules2 {

    private val AuthModule = module {
        // The SBA view models below ask for this class by its exact type, so both receive this one
        // shared store.
        single { SbaBonusChestStore() }
        single { SbaInfoMapper(remoteSettingsGetter = get()) }
        // Uses a separately declared definition function instead of an inline lambda, bound to the
        // SbaButtonHintStore type.
        single<SbaButtonHintStore>(definition = SbaButtonHintStoreDefinition)
        single { UserStorageImpl(
            preferences = get(),
            userRepository = get(),
            application = get(),
        ) }
        viewModel { SbaViewModel(sbaBridge = get<SbaBonusChestStore>(), application = get(), userRepository = get(), languageSettings = get(), remoteSettingsGetter = get()) }
        viewModel { SbaBonusViewModel(appReport = get(), sbaBridge = get<SbaBonusChestStore>(), application = get(), sbaRepository = get(), sbaBonusChest = get(), userRepository = get(), errorMessageHandler = get(), remoteSettingsGetter = get()) }
        viewModel { params -> SbaAnimViewModel(remoteSettingsGetter = get()) }
    }

    private val SupportContactsModule = module {
        viewModel { SupportContactsViewModel(supportContactsContentMapper = get()) }
    }

    private val LinkTvModule = module {
        // params[0] is the first value passed in parametersOf by the caller, and the view model
        // cannot be resolved without it. The four positional get() calls must follow the order of
        // the constructor's parameters.
        viewModel { params -> LinkTvViewModel(params[0], get(), get(), get(), get()) }
        single { LinkTvRepositoryImpl(apiScope = get(), userRepository = get()) }
    }

    private val UserOptionsModule = module {
        single { RemoteUserOptionsProvider(remoteSettingsGetter = get()) }
    }

    private val SettingsModule = module {
        single { RemoteSettingsHolder(remoteSettingsGetter = get()) }
    }

    /**
     * Module.plus builds a List<Module>. The private modules above are reachable only through this
     * list, and loading it registers all of their definitions.
     */
    val modules = SupportContactsModule + AuthModule +
            UserOptionsModule +
            SettingsModule +
            LinkTvModule
}
