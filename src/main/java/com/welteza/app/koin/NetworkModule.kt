package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.GifApiCleaner
import com.welteza.app.network.GifApiInformant
import com.welteza.app.network.GifApiProvider
import com.welteza.app.network.LivechatApiCleaner
import com.welteza.app.network.LivechatApiInformant
import com.welteza.app.network.LivechatApiProvider
import com.welteza.app.network.impl.GifApiResolver
import com.welteza.app.network.impl.LivechatApiResolver
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.report.impl.OlimpReportImpl
import com.welteza.app.storage.impl.CommonStorage
import com.welteza.app.storage.impl.LivechatTokenStorage
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val gifApiModule = module {
    single { GifApiResolver(get<OlimpAppEnvironment>()) }
    // The three interfaces resolve to the one GifApiResolver singleton, so clearing through the
    // cleaner affects what the provider and informant see.
    single<GifApiCleaner> { get<GifApiResolver>() }
    single<GifApiInformant> { get<GifApiResolver>() }
    single<GifApiProvider> { get<GifApiResolver>() }
}

val livechatApiModule = module {
    single {
        LivechatApiResolver(
            envProvider = get<OlimpAppEnvironment>(),
            livechatTokenStorage = get<LivechatTokenStorage>()
        )
    }
    // Same sharing as the gif bindings: all three interfaces reach one LivechatApiResolver.
    single<LivechatApiCleaner> { get<LivechatApiResolver>() }
    single<LivechatApiInformant> { get<LivechatApiResolver>() }
    single<LivechatApiProvider> { get<LivechatApiResolver>() }
}

val networkScopeV1Module = module {
    single {
        // One CommonStorage instance backs both the FCM token and the unique-id roles;
        // androidContext() throws unless Koin was started with a context.
        NetworkScopeV1Resolver(
            context = androidContext(),
            report = get<OlimpReportImpl>(),
            fcmTokenStorage = get<CommonStorage>(),
            envProvider = get<OlimpAppEnvironment>(),
            appRemoteSettingsGetter = get<RemoteSettingsStorage>(),
            appInstantUniqueIdStorage = get<CommonStorage>(),
        )
    }
}
