package com.welteza.app.koin

import com.welteza.app.network.AdminApiCleaner
import com.welteza.app.network.AdminApiInformant
import com.welteza.app.network.AdminApiProvider
import com.welteza.app.network.DebounceApiCleaner
import com.welteza.app.network.DebounceApiInformant
import com.welteza.app.network.DebounceApiProvider
import com.welteza.app.network.impl.AdminApiResolver
import com.welteza.app.network.impl.DebounceApiResolver
import com.welteza.app.remote.RemoteSettingsStorage
import org.koin.core.module.Module
import org.koin.dsl.module

private val networkScopeV1Module = module {
    includes(networkScopeV1ModuleDeclaration())
}

private val adminApiModule = module {
    single {
        // The settings getter is looked up as RemoteSettingsStorage, so that exact type must be
        // declared in a loaded module.
        AdminApiResolver(
            environment = get(),
            remoteSettingsGetter = get<RemoteSettingsStorage>()
        )
    }
    // All three interfaces reuse the one AdminApiResolver rather than building their own, so a
    // clean through AdminApiCleaner is visible to the provider and informant.
    single<AdminApiCleaner> { get<AdminApiResolver>() }
    single<AdminApiInformant> { get<AdminApiResolver>() }
    single<AdminApiProvider> { get<AdminApiResolver>() }
}

private val sportClubApiModule = module {
    includes(sportClubApiModuleDeclaration())
}

private val livechatApiModule = module {
    includes(livechatApiModuleDeclaration())
}

private val gifApiModule = module {
    includes(gifApiModuleDeclaration())
}

private val videosApiModule = module {
    includes(videosApiModuleDeclaration())
}

private val pushApiModule = module {
    includes(pushApiModuleDeclaration())
}

private val debounceApiModule = module {
    single { DebounceApiResolver(environment = get()) }
    // Same sharing as the admin bindings: each role resolves to one DebounceApiResolver.
    single<DebounceApiCleaner> { get<DebounceApiResolver>() }
    single<DebounceApiInformant> { get<DebounceApiResolver>() }
    single<DebounceApiProvider> { get<DebounceApiResolver>() }
}

val networkModule: List<Module> = networkScopeV1Module +
    adminApiModule +
    sportClubApiModule +
    gifApiModule +
    videosApiModule +
    pushApiModule +
    debounceApiModule +
    livechatApiModule
