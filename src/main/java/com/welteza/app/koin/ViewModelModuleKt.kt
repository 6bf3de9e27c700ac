/*
 * Declares the Koin view-model definitions for the splash, main, auth, stake,
 * sports-configuration, settings, basket, share-history and support screens, and joins the nine
 * modules into viewModelModules for startup. Each definition builds its view model from the
 * Android application, values the caller passes as parameters, and repositories, storages and
 * handlers resolved by concrete class. Parameters are read in three ways: by position through
 * typed destructuring or component calls, through getOrNull() for optional values, and through
 * it[0] by index. Several auth-flow screens use the named factory objects in this package instead
 * of inline lambdas, and both forms produce the same kind of definition.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.other.impl.AdditionalSecurityEventImpl
import com.welteza.app.repository.impl.ChangePasswordRepositoryImpl
import com.welteza.app.repository.impl.CheckEmailRepositoryImpl
import com.welteza.app.repository.impl.LoginRepositoryImpl
import com.welteza.app.repository.impl.RecoveryRepositoryImpl
import com.welteza.app.ui.authFlow.AuthViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val splashFlowViewModelModule = module {
    // Destructures the first parameter, so opening the splash flow requires passing a
    // StartNavigationActionType.
    viewModel { (startNavigationActionType: StartNavigationActionType) ->
        SplashFlowViewModel(
            startNavigationActionType,
            get<ContactUsRepositoryImpl>(),
            get<RateAppRepositoryImpl>(),
            get<InfoRepositoryImpl>(),
            get<OlimpErrorMessageHandler>()
        )
    }
}

private val shareHistoryViewModelModule = module {
    // Needs a ShareType as the first parameter; the unique-id storage is resolved from Koin.
    viewModel { (shareType: ShareType) ->
        ShareHistoryViewModel(
            androidApplication(),
            shareType,
            get<UniqueIdStorageImpl>()
        )
    }
}

private val supportViewModelModule = module {
    // Takes no caller parameters; the view model depends only on the application.
    viewModel {
        SupportViewModel(
            androidApplication()
        )
    }
}

private val mainFlowViewModelModule = module {
    viewModel {
        MainFlowViewModel(
            androidApplication(),
            get<LogoutRepositoryImpl>()
        )
    }
}

private val authFlowViewModelModule = module {
    // A named factory object works as a definition because a Function2 of Scope and
    // ParametersHolder matches Koin's definition function type, which takes Scope as its receiver.
    viewModel(definition = ChooseCurrencyViewModelFactory)

    viewModel {
        AuthViewModel()
    }

    viewModel(definition = LoginViaSessionViewModelFactory)

    viewModel {
        LoginViewModel(
            androidApplication(),
            get<LoginRepositoryImpl>(),
            get<AuthDateRepositoryImpl>(),
            get<OlimpErrorMessageHandler>()
        )
    }

    viewModel {
        LoginTwoFaViewModel(
            androidApplication(),
            get<LoginRepositoryImpl>(),
            get<OlimpErrorMessageHandler>()
        )
    }

    // getOrNull() makes this parameter optional, and the view model gets null when the caller
    // passes no matching value.
    viewModel {
        RegisterStep4ViewModel(
            androidApplication(),
            it.getOrNull(),
            get<LoginRepositoryImpl>(),
            get<BiometricCipherImpl>(),
            get<AdditionalSecurityEventImpl>()
        )
    }

    // Uses the same optional-parameter pattern as RegisterStep4, and RecoveryStep2 below repeats
    // it with the same repositories.
    viewModel {
        RecoveryStep1ViewModel(
            androidApplication(),
            it.getOrNull(),
            get<CheckEmailRepositoryImpl>(),
            get<RecoveryRepositoryImpl>(),
            get<OlimpErrorMessageHandler>()
        )
    }

    viewModel {
        RecoveryStep2ViewModel(
            androidApplication(),
            it.getOrNull(),
            get<CheckEmailRepositoryImpl>(),
            get<RecoveryRepositoryImpl>(),
            get<OlimpErrorMessageHandler>()
        )
    }

    viewModel(definition = RecoveryStep3ViewModelFactory)

    viewModel(definition = RecoveryStep4ViewModelFactory)

    viewModel(definition = RegisterStep1ViewModelFactory)

    viewModel(definition = RegisterStep2ViewModelFactory)

    viewModel(definition = RegisterStep3ViewModelFactory)
}

private val stakeFlowViewModelModule = module {
    viewModel {
        // The pending-bet parameter storage is created directly instead of fetched from Koin, so
        // each StakeViewModel gets its own new instance rather than a shared one.
        StakeViewModel(
            androidApplication(),
            get<CurrencyPartnerRepositoryImpl>(),
            PendingPlaceBetParametersStorageImpl(),
            get<PlaceBetRepositoryImpl>(),
            get<PendingGamesRepositoryImpl>(),
            get<StakeReportImpl>(),
            get<OlimpErrorMessageHandler>(),
            get<PendingGameEventSenderImpl>()
        )
    }
}

private val configureSportsViewModelModule = module {
    viewModel {
        SportsViewModel(
            androidApplication(),
            get<SportsRepositoryImpl>(),
            get<OlimpErrorMessageHandler>()
        )
    }

    viewModel {
        LeaguesViewModel(
            androidApplication(),
            get<LeaguesRepositoryImpl>()
        )
    }

    viewModel {
        MarketsViewModel(
            androidApplication(),
            get<MarketsRepositoryImpl>()
        )
    }
}

private val settingsViewModelModule = module {
    viewModel {
        ChooseLanguageViewModel(
            androidApplication()
        )
    }

    viewModel {
        ChooseCurrencyPartnerViewModel(
            androidApplication(),
            get<CurrencyPartnersRepositoryImpl>(),
            get<ChangeCurrencyPartnerRepositoryImpl>(),
            get<OlimpErrorMessageHandler>()
        )
    }

    viewModel {
        // it[0] reads the first parameter by index with no null fallback, so this screen must
        // always be given one.
        CurrencyPartnerRulesViewModel(
            androidApplication(),
            it[0],
            get<OlimpErrorMessageHandler>()
        )
    }

    viewModel {
        SettingsViewModel(
            androidApplication(),
            get<OlimpErrorMessageHandler>(),
            get<ChangePasswordRepositoryImpl>(),
            get<ChangePhoneRepositoryImpl>(),
            get<RecoveryRepositoryImpl>(),
            get<OlimpApi>(),
            get<LifecycleAppEventSenderImpl>()
        )
    }
}

private val basketFlowViewModelModule = module {
    viewModel {
        BasketViewModel(
            androidApplication(),
            get<OlimpGson>(),
            get<PlaceMultiBetRepositoryImpl>(),
            get<BasketServiceStorageImpl>(),
            get<BasketReportImpl>(),
            get<OlimpErrorMessageHandler>(),
            get<BasketCloseEventSenderImpl>(),
            get<PendingGameEventSenderImpl>()
        )
    }
}

/**
 * Adding two Modules in Koin yields a list, and each further plus appends to it, giving nine
 * modules in the order written.
 */
val viewModelModules: List<Module> = splashFlowViewModelModule +
        mainFlowViewModelModule +
        authFlowViewModelModule +
        stakeFlowViewModelModule +
        configureSportsViewModelModule +
        settingsViewModelModule +
        basketFlowViewModelModule +
        shareHistoryViewModelModule +
        supportViewModelModule
