/*
 * Declares the application Koin module, registering the network scope, API URL and rotator
 * factories, the language and session providers, and the user API gateway as singletons. Koin
 * creates each single on its first request and then returns that same instance. ServiceProvider is
 * only an alias, so both lookups reach the one ApiScopeProvider object. The session, auth and
 * profile providers all depend on LanguageIdProvider, which in turn needs language settings and
 * remote settings.
 */
package app.di2

import api.provider.RotatorApiFactory
import app.apiurl.ApiUrlProviderFactory
import app.leaderboard.contract.ServiceProvider
import app.user.network.ApiScopeProvider
import app.user.network.UserApiGateway
import app.usersession.LanguageIdProvider
import app.usersession.SessionAuthProvider
import app.usersession.UserProfileProvider
import app.usersession.UserSessionInfoProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
    // This line comes before the ApiScopeProvider entry, which is fine because Koin resolves
    // dependencies at request time rather than in declaration order.
    single<ServiceProvider> { get<ApiScopeProvider>() }
    // Built by the DeviceSessionDefinition lambda instead of an inline block.
    single<ApiScopeProvider>(definition = DeviceSessionDefinition)
    single<RotatorApiFactory> { RotatorApiFactory(customApiUrlsStorage = get(), httpDataStorage = get(), defaultInterceptors = get()) }
    single<ApiUrlProviderFactory> { ApiUrlProviderFactory(logger = get(), application = get(), commonStorage = get(), proxySettings = get(), rotatorApiProvider = get(), customApiUrlsStorage = get(), remoteSettingsGetter = get()) }
    single<UserSessionInfoProvider> { UserSessionInfoProvider(languageIdProvider = get(), countryCodeProvider = get()) }
    single<SessionAuthProvider> { SessionAuthProvider(languageIdProvider = get()) }
    single<UserProfileProvider> { UserProfileProvider(languageIdProvider = get()) }
    single<LanguageIdProvider> { LanguageIdProvider(languageSettings = get(), remoteSettingsGetter = get()) }
    // Reuses userApiGatewayDefinition, which resolves ServiceProvider and therefore the
    // ApiScopeProvider single above.
    single<UserApiGateway>(definition = userApiGatewayDefinition)
}
