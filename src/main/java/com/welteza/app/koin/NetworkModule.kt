/*
 * Registers each network API resolver with Koin as one lazily created singleton, then binds that
 * resolver's Cleaner, Informant and Provider interfaces to the same instance, so every consumer of
 * any of the three sees one shared state. Constructor dependencies are looked up from whatever
 * Koin modules are loaded, and a missing definition fails when the resolver is first requested,
 * not at startup. The individual modules are combined into networkModule for loading.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.AdminApiCleaner
import com.welteza.app.network.AdminApiInformant
import com.welteza.app.network.AdminApiProvider
import com.welteza.app.network.DebounceApiCleaner
import com.welteza.app.network.DebounceApiInformant
import com.welteza.app.network.DebounceApiProvider
import com.welteza.app.network.GifApiCleaner
import com.welteza.app.network.GifApiInformant
import com.welteza.app.network.GifApiProvider
import com.welteza.app.network.LivechatApiCleaner
import com.welteza.app.network.LivechatApiInformant
import com.welteza.app.network.LivechatApiProvider
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.network.NetworkScopeV1Informant
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.PushApiCleaner
import com.welteza.app.network.PushApiInformant
import com.welteza.app.network.PushApiProvider
import com.welteza.app.network.SportClubApiCleaner
import com.welteza.app.network.SportClubApiInformant
import com.welteza.app.network.SportClubApiProvider
import com.welteza.app.network.VideosApiCleaner
import com.welteza.app.network.VideosApiInformant
import com.welteza.app.network.VideosApiProvider
import com.welteza.app.network.impl.AdminApiResolver
import com.welteza.app.network.impl.DebounceApiResolver
import com.welteza.app.network.impl.GifApiResolver
import com.welteza.app.network.impl.LivechatApiResolver
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.network.impl.PushApiResolver
import com.welteza.app.network.impl.SportClubApiResolver
import com.welteza.app.network.impl.VideosApiResolver
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.report.impl.OlimpReportImpl
import com.welteza.app.storage.impl.CommonStorage
import com.welteza.app.storage.impl.LivechatTokenStorage
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val gifApiModule = module {
    // The interface bindings below call get<GifApiResolver>() instead of constructing a new
    // resolver; building one there would give each interface its own separate instance.
    single { GifApiResolver(get<OlimpAppEnvironment>()) }
    single<GifApiCleaner> { get<GifApiResolver>() }
    single<GifApiInformant> { get<GifApiResolver>() }
    single<GifApiProvider> { get<GifApiResolver>() }
}

val livechatApiModule = module {
    // Token access for this resolver comes from LivechatTokenStorage, so that storage must be
    // resolvable before livechat interfaces are first requested.
    single {
        LivechatApiResolver(
            olimpAppEnvironment = get<OlimpAppEnvironment>(),
            provider = get<LivechatTokenStorage>()
        )
    }
    single<LivechatApiCleaner> { get<LivechatApiResolver>() }
    single<LivechatApiInformant> { get<LivechatApiResolver>() }
    single<LivechatApiProvider> { get<LivechatApiResolver>() }
}

val networkScopeV1Module = module {
    // androidContext() throws unless the Android context was supplied when Koin was started. The
    // same CommonStorage definition fills both the FCM token and the instance id parameters.
    single {
        NetworkScopeV1Resolver(
            context = androidContext(),
            olimpReport = get<OlimpReportImpl>(),
            fcmTokenStorage = get<CommonStorage>(),
            olimpAppEnvironment = get<OlimpAppEnvironment>(),
            remoteSettingsGetter = get<RemoteSettingsStorage>(),
            appInstanceUniqueIdStorage = get<CommonStorage>(),
        )
    }
    single<NetworkScopeV1Cleaner> { get<NetworkScopeV1Resolver>() }
    single<NetworkScopeV1Informant> { get<NetworkScopeV1Resolver>() }
    single<NetworkScopeV1Provider> { get<NetworkScopeV1Resolver>() }
}

val pushApiModule = module {
    // Push, sport club and admin resolvers also take RemoteSettingsStorage, so they depend on
    // remote settings being registered.
    single { PushApiResolver(get<OlimpAppEnvironment>(), get<RemoteSettingsStorage>()) }
    single<PushApiCleaner> { get<PushApiResolver>() }
    single<PushApiInformant> { get<PushApiResolver>() }
    single<PushApiProvider> { get<PushApiResolver>() }
}

val sportClubApiModule: Module = module {
    single { SportClubApiResolver(get<OlimpAppEnvironment>(), get<RemoteSettingsStorage>()) }
    single<SportClubApiCleaner> { get<SportClubApiResolver>() }
    single<SportClubApiInformant> { get<SportClubApiResolver>() }
    single<SportClubApiProvider> { get<SportClubApiResolver>() }
}

val videosApiModule: Module = module {
    // The explicit type argument does not change behaviour; the other modules infer the same
    // resolver type from the constructor.
    single<VideosApiResolver> { VideosApiResolver(get<OlimpAppEnvironment>()) }
    single<VideosApiCleaner> { get<VideosApiResolver>() }
    single<VideosApiInformant> { get<VideosApiResolver>() }
    single<VideosApiProvider> { get<VideosApiResolver>() }
}

/**
 * This module is private, so it is reachable only through networkModule.
 */
private val adminApiModule = module {
    single {
        AdminApiResolver(
            olimpAppEnvironment = get(),
            remoteSettingsGetter = get<RemoteSettingsStorage>()
        )
    }
    single<AdminApiCleaner> { get<AdminApiResolver>() }
    single<AdminApiInformant> { get<AdminApiResolver>() }
    single<AdminApiProvider> { get<AdminApiResolver>() }
}

private val debounceApiModule = module {
    // Only the environment is needed here, again resolved by parameter type.
    single { DebounceApiResolver(olimpAppEnvironment = get()) }
    single<DebounceApiCleaner> { get<DebounceApiResolver>() }
    single<DebounceApiInformant> { get<DebounceApiResolver>() }
    single<DebounceApiProvider> { get<DebounceApiResolver>() }
}

/**
 * Koin's plus operator on Module builds a List<Module>; every resolver module must appear here,
 * since the two private ones are reachable nowhere else.
 */
val networkModule: List<Module> = networkScopeV1Module +
    adminApiModule +
    sportClubApiModule +
    gifApiModule +
    videosApiModule +
    pushApiModule +
    debounceApiModule +
    livechatApiModule
