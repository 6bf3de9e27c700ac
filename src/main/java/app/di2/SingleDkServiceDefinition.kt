package app.di2

import app.leaderboard.contract.ServiceProvider
import app.user.network.ApiScopeProvider
import org.koin.dsl.module

val serviceProviderModule = module {
    // Consumers of ServiceProvider receive whatever ApiScopeProvider resolves to.
    single<ServiceProvider> { get<ApiScopeProvider>() }
}
