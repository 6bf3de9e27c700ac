/*
 * Builds ApiScopeProvider for Koin from ten dependencies. Each dependency is looked up in the
 * scope by the concrete class named in clazz, so those classes themselves must be registered, not
 * only an interface they implement. The parameters holder is never read.
 */
package app.di2

import app.apiurl.ApiUrlProviderFactory
import app.config.AppSettingsStore
import app.storage.ClientInfoStorage
import app.storage.CustomApiUrlStorage
import app.storage.HttpDataStorageImpl
import app.usersession.LiveChatTokenStorage
import app.usersession.SessionAuthProvider
import app.usersession.UserProfileProvider
import app.usersession.UserSessionInfoProvider
import com.welteza.app.model.DeviceUUIDHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.user.network.ApiScopeProvider

/**
 * Named arguments are evaluated in the order written, so the lookups run from top to bottom and
 * the first unregistered class throws before later ones are tried. Parameter names need not match
 * the classes fed to them: remoteConfigSource, for example, receives the LiveChatTokenStorage
 * instance, so edit each line by its class, not by its name.
 */
val DeviceSessionDefinition = { it: Scope, it2: ParametersHolder ->
    ApiScopeProvider(
        defaultDeviceIdStore = it.get(
            qualifier = null, clazz = ClientInfoStorage::class, parameters = null
        ),
        userHeadersStore = it.get(
            qualifier = null, clazz = HttpDataStorageImpl::class, parameters = null
        ),
        deviceIdProvider = it.get(
            qualifier = null, clazz = DeviceUUIDHolder::class, parameters = null
        ),
        apiUrlProviderFactory = it.get(
            qualifier = null, clazz = ApiUrlProviderFactory::class, parameters = null
        ),
        customApiUrlStore = it.get(
            qualifier = null, clazz = CustomApiUrlStorage::class, parameters = null
        ),
        appSettingsStore = it.get(
            qualifier = null, clazz = AppSettingsStore::class, parameters = null
        ),
        sessionAuthProvider = it.get(
            qualifier = null, clazz = SessionAuthProvider::class, parameters = null
        ),
        userProfileProvider = it.get(
            qualifier = null, clazz = UserProfileProvider::class, parameters = null
        ),
        sessionInfoProvider = it.get(
            qualifier = null, clazz = UserSessionInfoProvider::class, parameters = null
        ),
        remoteConfigSource = it.get(
            qualifier = null, clazz = LiveChatTokenStorage::class, parameters = null
        ),
    )
}
