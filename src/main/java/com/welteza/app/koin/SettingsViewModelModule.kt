package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.repository.impl.CheckEmailRepositoryImpl
import com.welteza.app.repository.impl.EmailRepository
import com.welteza.app.repository.impl.UserRepositoryImpl
import com.welteza.app.ui.common.viewModel.PromoCodeApplicatorViewModel
import com.welteza.app.ui.defaultAlneNexFlow.DefaultBetStepViewModel
import com.welteza.app.ui.defaultStakeFlow.DefaultStakeViewModel
import com.welteza.app.ui.emailFlow.changeEmail.ChangeEmailViewModel
import com.welteza.app.ui.emailFlow.emailInfo.EmailInfoViewModel
import com.welteza.app.ui.emailFlow.setEmail.SetEmailViewModel
import com.welteza.app.ui.emailFlow.verifyEmail.VerifyEmailViewModel
import com.welteza.app.ui.proxyFlow.ProxyUrlCreateViewModel
import com.welteza.app.ui.proxyFlow.SettingsProxyViewModel
import com.welteza.app.ui.securityFlow.changePassword.ChangePasswordViewModel
import com.welteza.app.ui.securityFlow.info.SecurityInfoViewModel
import com.welteza.app.ui.selectLanguageFlow.SelectLanguageViewModel
import com.welteza.app.uiCore.inputUI.InputUIViewState
import app.di2.SettingsProxyViewModelFactory
import app.di2.EmailNewViewModelDefinition
import app.di2.SportsProviderServiceDefinition
import app.proxy.ProxyItemsFactory
import com.welteza.app.repository.SetEmailRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers the settings-screen view models.
 * Each get() resolves by the constructor's parameter type, and androidApplication() needs the
 * Android context set at Koin start. Entries with (param) or (list) read the first value from
 * parametersOf(...), so callers must pass it. ChangeEmailViewModel asks for concrete
 * implementation classes, which must be registered under those exact types.
 */
internal val settingsViewModelModule = module {
    viewModel(definition = SelectLanguageViewModelDefinition)
    viewModel(definition = SecurityInfoViewModelDefinition)
    viewModel(definition = ChangePasswordViewModelDefinition)
    
    viewModel { (list: List<InputUIViewState>) -> ChangeEmailViewModel(list, get<EmailRepository>(), get<UserRepositoryImpl>(), get<OlimpErrorMessageHandler>(), androidApplication(), get<OlimpAppEnvironment>(), get<CheckEmailRepositoryImpl>()) }
    viewModel(definition = VerifyEmailViewModelDefinition)
    viewModel(definition = SetEmailViewModelDefinition)
    viewModel(definition = PromoCodeApplicatorViewModelDefinition)
    viewModel(definition = EmailInfoViewModelDefinition)
    viewModel(definition = DefaultBetStepViewModelDefinition)
    viewModel(definition = DefaultStakeViewModelDefinition)
    viewModel(definition = SettingsProxyViewModelDefinition)
    // The proxy list that SettingsProxyFragment shows (app.ui.proxysettings) and its items.
    viewModel(definition = SettingsProxyViewModelFactory)
    single<ProxyItemsFactory>(definition = SportsProviderServiceDefinition)
    // The new e-mail screen (EmailNewFragment); its input states come through parametersOf.
    viewModel(definition = EmailNewViewModelDefinition)
    single<SetEmailRepository> { get<EmailRepository>() }
    // Parameters are matched by position: the input states first, then the current URL. The bound
    // resolver must also implement NetworkScopeV1Cleaner, or the cast throws.
    viewModel { (currentUrls: List<InputUIViewState>, currentUrl: String) ->
        ProxyUrlCreateViewModel(
            currentUrls, currentUrl,
            get<OlimpAppEnvironment>(),
            get<NetworkScopeV1Resolver>() as NetworkScopeV1Cleaner
        )
    }
}
