package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.ui.proxyFlow.ProxyUrlCreateViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val settingsViewModelModule = module {
    // Parameters are matched by position: the URL list first, then the current URL. The bound
    // resolver must also implement NetworkScopeV1Cleaner, or the cast throws.
    viewModel { (currentUrls: List<String>, currentUrl: String) ->
        ProxyUrlCreateViewModel(
            currentUrls, currentUrl,
            get<OlimpAppEnvironment>(),
            get<NetworkScopeV1Resolver>() as NetworkScopeV1Cleaner
        )
    }
}
