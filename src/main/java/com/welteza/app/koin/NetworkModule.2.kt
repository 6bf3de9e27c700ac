package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.network.NetworkScopeV1Informant
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.PushApiCleaner
import com.welteza.app.network.PushApiInformant
import com.welteza.app.network.PushApiProvider
import com.welteza.app.network.SportClubApiCleaner
import com.welteza.app.network.SportClubApiInformant
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.network.impl.PushApiResolver
import com.welteza.app.network.impl.SportClubApiResolver
import com.welteza.app.remote.RemoteSettingsStorage
import org.koin.dsl.module

val networkScopeV1Module = module {
    // As a single, the resolver is built once, so parameters passed on later lookups are ignored.
    single { createNetworkScopeV1Resolver(this@module, it) }
    // Every interface here resolves the same resolver instance, so clearing through the cleaner
    // changes what the informant and provider see.
    single<NetworkScopeV1Cleaner> { get<NetworkScopeV1Resolver>() }
    single<NetworkScopeV1Informant> { get<NetworkScopeV1Resolver>() }
    single<NetworkScopeV1Provider> { get<NetworkScopeV1Resolver>() }
}

val pushApiModule = module {
    single { PushApiResolver(get<OlimpAppEnvironment>(), get<RemoteSettingsStorage>()) }
    // All three interfaces share one PushApiResolver instance.
    single<PushApiCleaner> { get<PushApiResolver>() }
    single<PushApiInformant> { get<PushApiResolver>() }
    single<PushApiProvider> { get<PushApiResolver>() }
}

val sportClubApiModule = module {
    single { SportClubApiResolver(get<OlimpAppEnvironment>(), get<RemoteSettingsStorage>()) }
    single<SportClubApiCleaner> { get<SportClubApiResolver>() }
    single<SportClubApiInformant> { get<SportClubApiResolver>() }
}
