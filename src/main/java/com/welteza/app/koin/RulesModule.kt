/*
 * Registers the rules flow in Koin: a shared repository and a view model that receives it.
 */
package com.welteza.app.koin

import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.repository.impl.RulesRepositoryImpl
import com.welteza.app.ui.rulesFlow.RulesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rulesModule = module {

    single {
        RulesRepositoryImpl(
            env = get(),
            provider = get<NetworkScopeV1Resolver>()
        )
    }
    viewModel {
        // Requested by concrete type, since the single above is registered as RulesRepositoryImpl.
        RulesViewModel(repository = get<RulesRepositoryImpl>())
    }
}
