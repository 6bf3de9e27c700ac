package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.SportClubApiCleaner
import com.welteza.app.network.SportClubApiInformant
import com.welteza.app.network.SportClubApiProvider
import com.welteza.app.network.VideosApiCleaner
import com.welteza.app.network.VideosApiInformant
import com.welteza.app.network.VideosApiProvider
import com.welteza.app.network.impl.SportClubApiResolver
import com.welteza.app.network.impl.VideosApiResolver
import org.koin.core.module.Module
import org.koin.dsl.module

val sportClubApiModule: Module = module {
    single<SportClubApiResolver> { SportClubApiResolver() }
    // Cleaner, Informant and Provider all return the one resolver singleton, so state changed
    // through one interface shows through the others.
    single<SportClubApiCleaner> { get<SportClubApiResolver>() }
    single<SportClubApiInformant> { get<SportClubApiResolver>() }
    single<SportClubApiProvider> { get<SportClubApiResolver>() }
}

val videosApiModule: Module = module {
    // Needs an OlimpAppEnvironment binding from another loaded module, or Koin fails when this is
    // first resolved.
    single<VideosApiResolver> { VideosApiResolver(environment = get<OlimpAppEnvironment>()) }
    single<VideosApiCleaner> { get<VideosApiResolver>() }
    single<VideosApiInformant> { get<VideosApiResolver>() }
    single<VideosApiProvider> { get<VideosApiResolver>() }
}
