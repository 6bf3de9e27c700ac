package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.mapper.impl.BestExpressMapperImpl
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.BestExpressRepositoryImpl
import com.welteza.app.ui.dalvaZa.BestExpressViewModel
import com.welteza.app.ui.dalvaZa.events.BestExpressEventsViewModel
import com.welteza.app.ui.dalvaZa.mapper.BestExpressContentMapperImpl
import com.welteza.app.ui.dalvaZa.mapper.BestExpressEventsContentMapperImpl
import com.work.api_v2.NetworkScopeV2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bestExpressModule = module {

    // Registered under the concrete class, not an interface, so consumers must request
    // BestExpressMapperImpl exactly, as the repository below does.
    single {
        BestExpressMapperImpl(
            remoteSettingsGetter = get<RemoteSettingsStorage>(),
            olimpAppEnvironment = get()
        )
    }

    // One repository instance is shared by both view models; any state it holds outlives each
    // screen.
    single {
        BestExpressRepositoryImpl(
            bestExpressApi = get<NetworkScopeV2>().bestExpressApi,
            mapper = get<BestExpressMapperImpl>(),
            olimpAppEnvironment = get()
        )
    }

    single {
        BestExpressContentMapperImpl(
            errorMessageHandler = get<OlimpErrorMessageHandler>(),
        )
    }

    single {
        BestExpressEventsContentMapperImpl()
    }

    // categoryId is not in the graph; every injection site must pass it through parametersOf, or
    // resolving this view model fails.
    viewModel { (categoryId: Int) ->
        BestExpressEventsViewModel(
            repository = get<BestExpressRepositoryImpl>(),
            mapper = get<BestExpressEventsContentMapperImpl>(),
            number = categoryId
        )
    }

    viewModel {
        BestExpressViewModel(
            repository = get<BestExpressRepositoryImpl>(),
            mapper = get<BestExpressContentMapperImpl>(),
            olimpAppEnvironment = get(),
            remoteSettingsGetter = get<RemoteSettingsStorage>(),
        )
    }
}
