/*
 * Registers the app's view models and their dependencies with the Koin container, split into one
 * module per screen flow and combined into a single list at the end. Most entries pass a prebuilt
 * definition object, while the rest build the view model inline from container lookups and
 * caller-supplied parameters. Inline entries that take parameters read them by position from the
 * parameters holder, so callers must pass values in the same order and with the same types.
 * Nothing is created when these modules load: each view model is built on first request by its
 * owner, and kept for that owner's lifetime.
 */
package com.welteza.app.koin

import app.di2.FastBetScreenViewModelDef
import app.di2.PromotionsViewModelFactory
import app.di2.RatesViewModelDefinition
import app.di2.SingleSevenDependencyDefinition
import com.google.gson.JsonArray
import com.welteza.app.handler.impl.BasketErrorMessageHandler
import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.BasketType
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.PlaceBetResult
import com.welteza.app.other.CyberGamesEventHolder
import com.welteza.app.other.impl.CoefficientChangeEventImpl
import com.welteza.app.other.impl.OrdinarBridge
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.BasketRepositoryImpl
import com.welteza.app.repository.impl.LineSportListFilterRepositoryImpl
import com.welteza.app.repository.impl.LivechatRepositoryImpl
import com.welteza.app.repository.impl.SupportRepositoryImpl
import app.ui.support.AppViewModel
import com.welteza.app.ui.authFlow.AuthViewModel
import com.welteza.app.ui.authFlow.login.viaPassword.LoginViaPasswordViewModel
import com.welteza.app.ui.authFlow.login.viaPinCode.LoginViaPinCodeViewModel
import com.welteza.app.ui.authFlow.login.viaSession.LoginViaSessionViewModel
import com.welteza.app.ui.authFlow.recovery.step1.RecoveryStep1ViewModel
import com.welteza.app.ui.authFlow.recovery.step2.RecoveryStep2ViewModel
import com.welteza.app.ui.authFlow.recovery.step3.RecoveryStep3ViewModel
import com.welteza.app.ui.authFlow.recovery.step4.RecoveryStep4ViewModel
import com.welteza.app.ui.authFlow.register.chooseCurrency.ChooseCurrencyViewModel
import com.welteza.app.ui.authFlow.register.step1.RegisterStep1ViewModel
import com.welteza.app.ui.authFlow.register.step2.RegisterStep2ViewModel
import com.welteza.app.ui.authFlow.register.step3.RegisterStep3ViewModel
import com.welteza.app.ui.authFlow.savePinCode.step1.SavePinCodeStep1ViewModel
import com.welteza.app.ui.authFlow.savePinCode.step2.SavePinCodeStep2ViewModel
import com.welteza.app.ui.balanceFlow.BalanceViewModel
import com.welteza.app.ui.balanceFlow.notifications.NotificationsViewModel
import com.welteza.app.ui.balanceFlow.transactions.TransactionsViewModel
import com.welteza.app.ui.basketFlow.BasketTabViewModel
import com.welteza.app.ui.basketFlow.BasketViewModel
import com.welteza.app.ui.basketFlow.mapper.BasketContentMapperImpl
import com.welteza.app.ui.bonusInfoFlow.BonusInfoViewModel
import com.welteza.app.ui.common.component.banners.BannersViewModel
import com.welteza.app.ui.common.livechat.SupportViewModel
import com.welteza.app.ui.cyberGamesFlow.CyberGamesViewModel
import com.welteza.app.ui.favouritesFlow.FavouritesViewModel
import com.welteza.app.ui.favouritesFlow.addToFavourites.AddToFavouritesViewModel
import com.welteza.app.ui.historyFlow.HistoryViewModel
import com.welteza.app.ui.liveFlow.LiveMatchesViewModel
import com.welteza.app.ui.livechat.LivechatViewModel
import com.welteza.app.ui.livechat.mapper.LivechatContentMapperImpl
import com.welteza.app.ui.mainFlow.MainWithBottomMenuViewModel
import com.welteza.app.ui.mainFlow.MainWithBurgerMenuViewModel
import com.welteza.app.ui.notificationReadFlow.NotificationReadViewModel
import com.welteza.app.ui.othersFlow.OthersViewModel
import com.welteza.app.ui.resultsFlow.ResultsViewModel
import com.welteza.app.ui.screensFlow.ScreensViewModel
import com.welteza.app.ui.stakeFlow.cyberBet.CyberBetViewModel
import com.welteza.app.ui.stakeFlow.error.ErrorViewModel
import com.welteza.app.ui.stakeFlow.ordinarBet.OrdinarBetViewModel
import com.welteza.app.ui.stakeFlow.success.SuccessViewModel
import com.welteza.app.ui.telteTix.LineTabsViewModel
import com.welteza.app.ui.telteTix.matches.MatchesTabViewModel
import com.welteza.app.ui.telteTix.sports.SportsTabViewModel
import com.welteza.app.ui.telteTix.sports.SportsTabsViewModel
import com.welteza.app.ui.velriTixFlow.ConfigureSportsViewModel
import com.welteza.app.ui.velriTixFlow.mapper.ConfigureSportsContentMapperImpl
import com.welteza.app.ui.webFlow.WebViewViewModel
import com.welteza.app.ui.welnoRix.MatchViewModel
import com.welteza.app.ui.welnoRix.pageFragment.HeaderInfoPViewModel
import com.welteza.app.ui.welnoRix.pageFragment.HeaderTimelinePViewModel
import com.welteza.app.ui.welnoRix.pageFragment.HeaderVideoErrorPViewModel
import com.welteza.app.ui.welnoRix.pageFragment.MatchTabPViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal val authFlowViewModelModule: Module = module {
    // A definition object is a Scope.(ParametersHolder) -> T function, used here in place of an
    // inline lambda; what it resolves or expects as parameters is set inside that object, not in
    // this module.
    viewModel(definition = ChooseCurrencyViewModelFactory)
    // AuthViewModel is the only auth entry built with no container lookups or parameters.
    viewModel { AuthViewModel() }
    viewModel(definition = LoginViaSessionViewModelFactory)
    viewModel(definition = LoginViaPasswordViewModelDefinition)
    viewModel(definition = LoginViaPinCodeViewModelDefinition)

    viewModel(definition = SavePinCodeStep1ViewModelDefinition)
    viewModel(definition = SavePinCodeStep2ViewModelDefinition)

    viewModel(definition = RecoveryStep1ViewModelDefinition)
    viewModel(definition = RecoveryStep2ViewModelDefinition)
    viewModel(definition = RecoveryStep3ViewModelFactory)
    viewModel(definition = RecoveryStep4ViewModelFactory)

    viewModel(definition = RegisterStep1ViewModelFactory)
    viewModel(definition = RegisterStep2ViewModelFactory)
    viewModel(definition = RegisterStep3ViewModelFactory)
}

/**
 * Both basket view models take the basket type from the caller, so each owner can host screens for
 * a different basket type; requesting either one without that parameter fails at creation time.
 */
internal val basketFlowViewModelModule: Module = module {
    // The basket type is supplied by the caller as the first definition parameter
    viewModel { (basketType: BasketType) ->
        BasketViewModel(
            startBasketType = basketType,
            olimpAppEnvironment = get(),
            remoteSettingsGetter = get<RemoteSettingsStorage>(),
            application = androidApplication(),
            repository = get<BasketRepositoryImpl>(),
            errorMessageHandler = get<OlimpErrorMessageHandler>()
        )
    }
    // The repository here is looked up by its concrete implementation type, the same as in
    // BasketViewModel, so both resolve through the one BasketRepositoryImpl definition.
    viewModel { (basketType: BasketType) ->
        BasketTabViewModel(
            basketType = basketType,
            repository = get<BasketRepositoryImpl>(),
            mapper = get<BasketContentMapperImpl>(),
            remoteSettingsGetter = get<RemoteSettingsStorage>()
        )
    }
}

/**
 * Takes no caller parameters; the type for olimpAppEnvironment is inferred from the constructor
 * parameter.
 */
internal val configureSportsViewModelModule: Module = module {
    viewModel {
        ConfigureSportsViewModel(
            olimpAppEnvironment = get(),
            repository = get<LineSportListFilterRepositoryImpl>(),
            mapper = get<ConfigureSportsContentMapperImpl>()
        )
    }
}

/**
 * Unlike the auth module, the Module type here is inferred rather than declared.
 */
internal val mainFlowViewModelModule = module {
    viewModel(definition = FavouritesViewModelDefinition)
    viewModel(definition = BannersViewModelDefinition)
    viewModel(definition = ScreensViewModelDefinition)
    viewModel(definition = AddToFavouritesViewModelDefinition)

    viewModel(definition = HeaderInfoPViewModelDefinition)
    viewModel(definition = HeaderVideoErrorPViewModelDefinition)
    viewModel(definition = HeaderTimelinePViewModelDefinition)
    viewModel(definition = MatchTabPViewModelDefinition)
    viewModel(definition = MatchViewModelDefinition)

    viewModel(definition = CyberGamesViewModelDefinition)
    viewModel(definition = BalanceViewModelDefinition)
    viewModel(definition = TransactionsViewModelDefinition)
    viewModel(definition = NotificationsViewModelDefinition)
    viewModel(definition = NotificationReadViewModelDefinition)
    viewModel(definition = MainWithBurgerMenuViewModelDefinition)
    viewModel(definition = MainWithBottomMenuViewModelDefinition)
    viewModel(definition = OthersViewModelDefinition)

    viewModel(definition = SportsTabViewModelDefinition)
    viewModel(definition = SportsTabsViewModelDefinition)
    viewModel(definition = LiveMatchesViewModelDefinition)
    viewModel(definition = LineTabsViewModelDefinition)
    viewModel(definition = MatchesTabViewModelDefinition)

    viewModel(definition = HistoryViewModelDefinition)
    viewModel(definition = PromotionsViewModelFactory)
    viewModel(definition = ResultsViewModelDefinition)
    viewModel(definition = WebViewViewModelDefinition)
    viewModel(definition = BonusInfoViewModelDefinition)

    // What MainActivity injects of the other generation's view models: the fast-bet popup over
    // its StakeScreen (one for the whole app), and the floating bonus button.
    viewModel { FastBetScreenViewModelDef.invoke(this, it) }
    // A single definition, not a view model: the container creates one instance on first request
    // and hands that same instance to every later lookup, regardless of which activity or fragment
    // asks.
    single(definition = SingleSevenDependencyDefinition)
    viewModel(definition = RatesViewModelDefinition)
}

/**
 * Unlike the flow modules above, this module and the following ones are public rather than
 * internal.
 */
val supportViewModelModule = module {
    viewModel { SupportViewModel(get<SupportRepositoryImpl>()) }
    // androidApplication() needs the Android context to have been given to Koin at startup;
    // without it, creating this view model throws.
    viewModel { LivechatViewModel(get<LivechatRepositoryImpl>(), get<LivechatContentMapperImpl>(), androidApplication()) }
    // The support chat every BaseActivity opens on reset().
    viewModel { AppViewModel(get(), get()) }
}

val stakeFlowViewModelModule = module {
    // Parameters are read by position: the caller must pass the JsonArray first and the
    // CoefficientValue second, for example parametersOf(array, value); swapping them or passing
    // fewer than two fails at creation.
    viewModel { (array: JsonArray, coefficientValue: CoefficientValue) ->
        CyberBetViewModel(
            array,
            coefficientValue,
            get<OlimpAppEnvironment>(),
            get<BasketRepositoryImpl>(),
            get<OlimpErrorMessageHandler>(),
            get<RemoteSettingsStorage>(),
            get<CyberGamesEventHolder>(),
            androidApplication()
        )
    }

    // The PlaceBetResult has to come from the caller, so a success screen can only be built once a
    // bet result exists to pass in.
    viewModel { (result: PlaceBetResult) ->
        SuccessViewModel(result, get<OlimpAppEnvironment>(), get<RemoteSettingsStorage>())
    }

    // The error screen takes no caller parameters and needs only the remote settings.
    viewModel { ErrorViewModel(get<RemoteSettingsStorage>()) }

    // Uses BasketErrorMessageHandler, whereas CyberBetViewModel and BasketViewModel take
    // OlimpErrorMessageHandler. It also resolves the basket repository, bridge and coefficient
    // event by their concrete implementation types.
    viewModel { (ordinarBundle: OrdinarBundle) ->
        OrdinarBetViewModel(ordinarBundle, get<OlimpAppEnvironment>(), get<BasketRepositoryImpl>(), get<BasketErrorMessageHandler>(), get<OrdinarBridge>(), get<CoefficientChangeEventImpl>(), get<RemoteSettingsStorage>(), androidApplication())
    }
}

/**
 * Module + Module yields a List<Module>, and each further + appends one module, so the list keeps
 * the order written here. The splash and share-history entries are module declaration lambdas
 * rather than modules, which is why they are wrapped with module() before being added.
 */
val viewModelModules: List<Module> = module(moduleDeclaration = splashFlowViewModelModule) +
        mainFlowViewModelModule +
        authFlowViewModelModule +
        stakeFlowViewModelModule +
        configureSportsViewModelModule +
        settingsViewModelModule +
        basketFlowViewModelModule +
        supportViewModelModule +
        module(moduleDeclaration = shareHistoryViewModelModule)
