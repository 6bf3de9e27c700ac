/*
 * Groups Koin bindings into small private modules and merges them with externally declared module
 * lists into appModules9. Each binding points at a named definition, a function of the resolving
 * scope and the call parameters that returns the instance. single bindings keep one instance per
 * Koin container, created on first request. factory bindings build a new instance for every
 * request. Declaring these modules constructs nothing; objects are built only when a consumer asks
 * for a type.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module
import app.alsano.ChestViewModel
import app.domain.auth.BetCurrencyProvider
import app.error2.NetworkErrorMapper
import app.ixdaria.IdentificationFailedViewModel
import app.impl.AppStartupScope
import app.menu.source.MenuItemsSource
import app.menu2.MenuRepository
import app.profile.ProfileRepository
import app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.KztBetCurrencyProvider
import app.repository.impl.NoOpRefresher
import app.repository.impl.PromoCodeCollator
import app.repository.impl.RegistrationRepositoryImpl
import app.repository.impl.WebGamesRepositoryImpl
import app.storage.IdentityPhotoStorage
import app.ui.selfieFlow.IdentificationSelfieViewModel
import app.user.network.UserApiWrapperImpl
import app.user.network.UserRepositoryImpl
import app.userheader.UserHeaderViewModel
import deeplink.DeepLinkAnalyzer
import identification.unknown.IdentificationUnknownViewModel
import pelbeNex.IdentificationFormViewModel
import menu2.IdentMenuContentMapper
import registrationstep1.RegistrationStep1ViewModel
import contacts.DefaultSupportContactsProvider

private val accountModule = module {
    // Bound under the ProfileRepository type, so consumers must request that type; Koin matches
    // the declared type, not whatever class the definition returns.
    single<ProfileRepository>(definition = ProfileRepositoryDefinition)
    single<BetCurrencyProvider>(definition = BetCurrencyProviderDefinition)
    // Registered by its concrete class, so a request for an interface it implements does not find
    // this binding unless one is declared elsewhere.
    single<IdentificationRepositoryImpl>(definition = IdentificationRepositoryDefinition)
}

private val contentModule = module {
    single<AppStartupScope>(definition = AppStartupScopeDefinition)
    single<MenuItemsSource>(definition = MenuItemsSourceDefinition)
    single<MenuRepository>(definition = MenuRepositoryDefinition)
    single<DefaultSupportContactsProvider>(definition = SupportContactsProviderDefinition)
}

/**
 * Declares nothing; including it in the list changes no lookups.
 */
private val emptyModule = module { }

private val storageModule = module {
    single<DeepLinkAnalyzer>(definition = DeepLinkAnalyzerDefinition)
    single<IdentityPhotoStorage>(definition = IdentityPhotoStorageDefinition)
}

/**
 * Factories: each get or inject of these view models builds a new instance, so no state is shared
 * between injection points.
 */
private val viewModelFactoryModule = module {
    factory<UserHeaderViewModel>(definition = UserHeaderViewModelDefinition)
    factory<RegistrationStep1ViewModel>(definition = RegistrationStep1ViewModelDefinition)
    factory<IdentificationFailedViewModel>(definition = IdentificationFailedViewModelDefinition)
    factory<IdentificationUnknownViewModel>(definition = IdentificationUnknownViewModelDefinition)
    factory<IdentificationFormViewModel>(definition = IdentificationFormViewModelDefinition)
    factory<IdentificationSelfieViewModel>(definition = IdentificationSelfieViewModelDefinition)
}

private val repositoryModule = module {
    single<PromoCodeCollator>(definition = PromoCodeCollatorDefinition)
    single<KztBetCurrencyProvider>(definition = KztBetCurrencyProviderDefinition)
    single<NoOpRefresher>(definition = NoOpRefresherDefinition)
    single<WebGamesRepositoryImpl>(definition = WebGamesRepositoryDefinition)
}

private val userModule = module {
    single<UserApiWrapperImpl>(definition = UserApiWrapperDefinition)
    single<UserRepositoryImpl>(definition = UserNetworkRepositoryDefinition)
    single<IdentMenuContentMapper>(definition = IdentMenuContentMapperDefinition)
    single<NetworkErrorMapper>(definition = NetworkErrorMapperDefinition)
}

private val registrationModule = module {
    single<RegistrationRepositoryImpl>(definition = RegistrationRepositoryDefinition)
    // Unlike the repository above it, ChestViewModel is a factory, so it is rebuilt on every
    // request while RegistrationRepositoryImpl stays a single shared instance.
    factory<ChestViewModel>(definition = ChestViewModelDefinition)
}

// Order of the combined list is the order in which modules are handed to Koin.
val appModules9: List<Module> =
    storageModule + accountModule + contentModule + emptyModule + viewModelFactoryModule +
        repositoryModule + userModule +
        generatedModules01 + generatedModules02 + generatedModules03 + generatedModules04 +
        generatedModules05 + generatedModule + generatedModules06 + generatedModules07 +
        generatedModules08 + registrationModule + generatedModules09 + generatedModules10
