/*
 * Registers the API scope provider, also shared as ServiceProvider, plus singletons for the URL
 * provider and rotator factories.
 */
package app.di2

import api.provider.RotatorApiFactory
import app.apiurl.ApiUrlProviderFactory
import app.leaderboard.contract.ServiceProvider
import app.user.network.ApiScopeProvider
import org.koin.dsl.module

val serviceProviderModule = module {
    // Resolves to the ApiScopeProvider singleton, so both bindings share one instance.
    single<ServiceProvider> { get<ApiScopeProvider>() }
    single<ApiScopeProvider>(definition = DeviceSessionDefinition)
    single<ApiUrlProviderFactory> { ApiUrlProviderFactoryDef(this, it) as ApiUrlProviderFactory }
    single<RotatorApiFactory> { InterceptorClientDef(this, it) as RotatorApiFactory }
}
