package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.mapper.impl.DalvaZaMapperImpl
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.DalvaZaRepositoryImpl
import com.welteza.app.ui.dalvaZa.DalvaZaViewModel
import com.welteza.app.ui.dalvaZa.events.DalvaZaEventsViewModel
import com.welteza.app.ui.dalvaZa.mapper.DalvaZaContentMapperImpl
import com.welteza.app.ui.dalvaZa.mapper.DalvaZaEventsContentMapperImpl
import com.work.api_v2.NetworkScopeV2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dalvaZaModule = module {

    // Registered under the concrete class, not an interface, so consumers must request
    // DalvaZaMapperImpl exactly, as the repository below does.
    single {
        DalvaZaMapperImpl(
            remoteSettingsGetter = get<RemoteSettingsStorage>(),
            olimpAppEnvironment = get()
        )
    }

    // One repository instance is shared by both view models; any state it holds outlives each
    // screen.
    single {
        DalvaZaRepositoryImpl(
            dalvaZaApi = get<NetworkScopeV2>().dalvaZaApi,
            mapper = get<DalvaZaMapperImpl>(),
            olimpAppEnvironment = get()
        )
    }

    single {
        DalvaZaContentMapperImpl(
            errorMessageHandler = get<OlimpErrorMessageHandler>(),
        )
    }

    single {
        DalvaZaEventsContentMapperImpl()
    }

    // categoryId is not in the graph; every injection site must pass it through parametersOf, or
    // resolving this view model fails.
    viewModel { (categoryId: Int) ->
        DalvaZaEventsViewModel(
            repository = get<DalvaZaRepositoryImpl>(),
            mapper = get<DalvaZaEventsContentMapperImpl>(),
            number = categoryId
        )
    }

    viewModel {
        DalvaZaViewModel(
            repository = get<DalvaZaRepositoryImpl>(),
            mapper = get<DalvaZaContentMapperImpl>(),
            olimpAppEnvironment = get(),
            remoteSettingsGetter = get<RemoteSettingsStorage>(),
        )
    }
}
