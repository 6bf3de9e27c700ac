/*
 * Registers the user edit flow with Koin: one repository and one mapper are shared as singletons,
 * and the three step view models receive them, with steps 1 and 2 also taking values the caller
 * passes when creating them.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.mapper.impl.UserEditMapperImpl
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserEditBundle
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.repository.impl.UserEditRepositoryImpl
import com.welteza.app.ui.userEditFlow.step0.UserEditStep0ViewModel
import com.welteza.app.ui.userEditFlow.step1.UserEditStep1ViewModel
import com.welteza.app.ui.userEditFlow.step2.UserEditStep2ViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val userEditModule: Module = module {
    single {
        // Dependencies are looked up by concrete class, so the mapper must stay registered as
        // UserEditMapperImpl; Koin resolves it only when the repository is first requested, so the
        // order of definitions here does not matter.
        UserEditRepositoryImpl(
            networkScopeV1Provider = get<NetworkScopeV1Resolver>(),
            userEditMapper = get<UserEditMapperImpl>()
        )
    }

    single { UserEditMapperImpl(get<OlimpAppEnvironment>()) }

    viewModel {
        UserEditStep0ViewModel(
            userEditRepository = get<UserEditRepositoryImpl>(),
            errorMessageHandler = get<OlimpErrorMessageHandler>(),
        )
    }
    // The caller must pass the input view states first and a UserEditBundle second, matching
    // component1 and component2.
    viewModel { parameters ->
        UserEditStep1ViewModel(
            inputUIViewStates = parameters.component1(),
            errorMessageHandler = get<OlimpErrorMessageHandler>(),
            userEditRepository = get<UserEditRepositoryImpl>(),
            bundle = parameters.component2<UserEditBundle>(),
        )
    }
    // Only the first passed parameter is read here.
    viewModel { parameters ->
        UserEditStep2ViewModel(
            inputUIViewStates = parameters.component1(),
            olimpAppEnvironment = get<OlimpAppEnvironment>(),
            errorMessageHandler = get<OlimpErrorMessageHandler>(),
            userEditRepository = get<UserEditRepositoryImpl>(),
        )
    }
}
