/*
 * Declares the app's Koin definitions and collects them, with further modules, into the single
 * list appSpecificModule. Each definition is a lambda that Koin runs only when its type is first
 * requested: a network scope built from remote settings, API wrappers with their mappers, storage,
 * basket, content mappers, identification view models and a repository. Definitions reach each
 * other only through get() by type, so every requested type, whether an interface or a concrete
 * Impl class, must be registered under exactly that type in some loaded module. Singletons are
 * shared once built, and view models are created per owner.
 */
package com.welteza.app.koin

import android.content.SharedPreferences
import com.welteza.app.deepLink.DeepLinkAnalyzer
import com.welteza.app.deepLink.analyzer.DeepLinkAnalyzerImpl
import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.mapper.impl.ChampsMapperImpl
import com.welteza.app.mapper.impl.LiveMatchesMapperImpl
import com.welteza.app.mapper.impl.MatchesMapperImpl
import app.domain.auth.UserSession
import app.mapping2.PaymentMapper
import com.welteza.app.mapper.impl.SportsApiMapperImpl
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.impl.ChampsApiWrapperImpl
import com.welteza.app.network.impl.LiveMatchesApiWrapperImpl
import com.welteza.app.network.impl.MatchesApiWrapperImpl
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.network.impl.SportsApiWrapperImpl
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.BasketInformant
import com.welteza.app.repository.impl.BasketComponentHandler
import com.welteza.app.repository.impl.BasketRepositoryImpl
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import com.welteza.app.repository.impl.UserRepositoryImpl
import com.welteza.app.storage.impl.IdentificationFileStorageImpl
import com.welteza.app.ui.identificationFlow.failed.IdentificationFailedViewModel
import com.welteza.app.ui.identificationFlow.identificationNative.IdentificationNativeOrderSentViewModel
import com.welteza.app.ui.identificationFlow.identificationNative.IdentificationNativeViewModel
import com.welteza.app.ui.identificationFlow.identificationWeb.IdentificationWebViewModel
import com.welteza.app.ui.identificationFlow.unknown.IdentificationUnknownViewModel
import com.welteza.app.ui.identificationFlow.waiting.IdentificationWaitingViewModel
import com.welteza.app.ui.mainFlow.component.MainViewModelComponent
import com.welteza.app.ui.othersFlow.OthersContentMapperDelegateImpl
import com.welteza.app.ui.othersFlow.delegate.OthersContentMapperDelegate
import com.welteza.app.ui.settingsFlow.mapper.KzSettingsContentMapperImpl
import com.welteza.app.ui.settingsFlow.mapper.SettingsContentMapper
import com.welteza.app.uiCore.inputUI.InputUIViewState
import com.welteza.app.util.createLoggingInterceptor
import com.work.api_v2.NetworkScopeV2
import com.work.api_v2.builder.NetworkBuilder
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val asmNetworkModule =
    module {

        // Built once, on first request, from the remote settings held at that moment; later
        // changes to those settings do not reach this scope. The base URLs come from the
        // euro_drive and best_express settings.
        single<NetworkScopeV2> {
            val settings =
                get<RemoteSettingsStorage>()
                    .infoSettings

            // Each of the two base URLs comes from its own settings object. The version-two scope
            // is built from these two URLs and no others.
            NetworkBuilder.create(
                euroDriveApiUrl = settings.euroDriveSettings.apiUrl,
                bestApiExpressUrl = settings.dalvaZaSettings.apiUrl
            ).apply {

                // The interceptor is added inside apply on the builder, before build() runs, so it
                // becomes part of the scope that is returned.
                addInterceptor(
                    createLoggingInterceptor()
                )

            }.build()
        }

    }

/**
 * Each wrapper is registered under its concrete Impl type, not an interface, so consumers must ask
 * for that exact class. All four are given whatever the graph provides for NetworkScopeV1Resolver,
 * plus the mapper registered under the matching concrete mapper type.
 */
val asmNetworkWrapperModule =
    module {
        single<SportsApiWrapperImpl> {
            SportsApiWrapperImpl(
                networkScopeV1Provider = get<NetworkScopeV1Resolver>(),
                mapper = get<SportsApiMapperImpl>()
            )
        }

        single<LiveMatchesApiWrapperImpl> {
            LiveMatchesApiWrapperImpl(
                networkScopeV1Provider = get<NetworkScopeV1Resolver>(),
                mapper = get<LiveMatchesMapperImpl>()
            )
        }

        single<MatchesApiWrapperImpl> {
            MatchesApiWrapperImpl(
                networkScopeV1Provider = get<NetworkScopeV1Resolver>(),
                mapper = get<MatchesMapperImpl>()
            )
        }

        single<ChampsApiWrapperImpl> {
            ChampsApiWrapperImpl(
                networkScopeV1Provider = get<NetworkScopeV1Resolver>(),
                mapper = get<ChampsMapperImpl>()
            )
        }
    }

private val asmStorageModule =
    module {
        // The analyzer relies on PaymentMapper and UserSession, which have no definitions in this
        // file, so they must come from another loaded module.
        single<DeepLinkAnalyzer> {
            DeepLinkAnalyzerImpl(
                application = androidApplication(),
                paymentMapper = get<PaymentMapper>(),
                userSession = get<UserSession>()
            )
        }

        // No explicit type is given, so Koin binds this singleton to
        // IdentificationFileStorageImpl, which is the exact type the native identification view
        // model requests.
        single {
            IdentificationFileStorageImpl(
                preferences = get<SharedPreferences>(),
                olimpAppEnvironment = get<OlimpAppEnvironment>()
            )
        }
    }

private val asmOtherModule =
    module {

        // Because this is a singleton, every consumer shares one instance, along with any state
        // that instance holds.
        single<MainViewModelComponent> {
            MainViewModelComponent()
        }

        // BasketInformant is served by the BasketComponentHandler singleton
        single<BasketInformant> {
            get<BasketComponentHandler>()
        }

        // This definition comes after the BasketInformant binding, which still works because Koin
        // resolves definitions lazily, not in the order they are declared. The untyped get() for
        // the environment takes its type from the constructor parameter.
        single {
            BasketComponentHandler(
                olimpAppEnvironment = get(),
                basketRepository = get<BasketRepositoryImpl>()
            )
        }

    }

private val asmContentMapperModule =
    module {
        // androidContext() throws if Koin was started without an Android context, so this mapper
        // can be created only after that setup.
        single<SettingsContentMapper> {
            KzSettingsContentMapperImpl(
                olimpAppEnvironment = get(),
                context = androidContext()
            )
        }
        single<OthersContentMapperDelegate> {
            OthersContentMapperDelegateImpl()
        }
    }

/**
 * Each viewModel definition yields one instance per ViewModelStoreOwner, which is kept across
 * configuration changes. Unlike a single, it is not shared across screens.
 */
private val asmViewModelModule =
    module {
        // This view model and the order-sent one both get UserRepositoryImpl in the userRefresher
        // role.
        viewModel {
            IdentificationWebViewModel(
                olimpAppEnvironment = get(),
                userRefresher = get<UserRepositoryImpl>()
            )
        }

        viewModel {
            IdentificationFailedViewModel(
                application = androidApplication(),
                olimpAppEnvironment = get()
            )
        }

        viewModel {
            // The view model receives the remote settings storage itself, not a snapshot, so it
            // can read the settings as they are when it uses them.
            IdentificationUnknownViewModel(
                application = androidApplication(),
                remoteSettingsGetter = get<RemoteSettingsStorage>()
            )
        }

        viewModel {
            IdentificationWaitingViewModel()
        }

        // The input view states are not in the graph. Callers must pass it as an injection parameter, or
        // this view model cannot be created.
        viewModel { (inputUIViewStates: List<InputUIViewState>) ->
            IdentificationNativeViewModel(
                olimpAppEnvironment = get(),
                inputUIViewStates = inputUIViewStates,
                repository = get<IdentificationRepositoryImpl>(),
                fileStorage = get<IdentificationFileStorageImpl>(),
                errorMessageHandler = get<OlimpErrorMessageHandler>(),
                application = androidApplication()
            )
        }

        viewModel {
            IdentificationNativeOrderSentViewModel(
                olimpAppEnvironment = get(),
                userRefresher = get<UserRepositoryImpl>()
            )
        }
    }


private val asmRepositoryModule =
    module {
        // The repository looks up NetworkScopeV1Provider, not NetworkScopeV1Resolver as the
        // wrappers do. Koin matches the exact requested type, so a definition under the provider
        // type must exist.
        single {
            IdentificationRepositoryImpl(
                networkScopeV1Provider = get<NetworkScopeV1Provider>(),
            )
        }
    }

/**
 * Every plus call returns a new list. The private modules in this file are visible only here, so
 * this list is their only route into Koin.
 */
val appSpecificModule =
    listOf(asmNetworkModule)
        .plus(asmNetworkWrapperModule)
        .plus(asmStorageModule)
        .plus(asmOtherModule)
        .plus(asmContentMapperModule)
        .plus(asmViewModelModule)
        .plus(euroDriveModule)
        .plus(bestExpressModule)
        .plus(userEditModule)
        .plus(paymentsModule)
        .plus(defaultModule)
        .plus(rulesModule)
        .plus(asmRepositoryModule)
        .plus(updateModule)
        .plus(selectPhotoModule)
