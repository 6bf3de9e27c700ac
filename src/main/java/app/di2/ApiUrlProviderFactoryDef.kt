/*
 * Builds an ApiUrlProviderFactory from the Android application and six objects that the scope
 * resolves by their concrete class. Each object is cast to the constructor's parameter type, so an
 * object that lacks that type throws ClassCastException when the definition runs. The
 * ParametersHolder argument is never read.
 */
package app.di2

import api.provider.RotatorApiFactory
import app.actions.Logger
import app.apiurl.ApiUrlProviderFactory
import app.config.AppSettings
import app.config.AppSettingsStore
import app.contracts.CustomApiUrlStore
import app.contracts.ProxySettings
import app.contracts.SessionStorage
import app.impl.LoggerImpl
import app.storage.ClientInfoStorage
import app.storage.CustomApiUrlStorage
import app.storage.ProxySettingsStorage
import app.usersession.ChatSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object ApiUrlProviderFactoryDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        // Arguments are positional. androidApplication() throws if Koin was started without an
        // Android context.
        return ApiUrlProviderFactory(
            `$this$single`.get<Any>(LoggerImpl::class, null, null) as Logger,
            `$this$single`.androidApplication(),
            `$this$single`.get<Any>(ClientInfoStorage::class, null, null) as SessionStorage,
            `$this$single`.get<Any>(ProxySettingsStorage::class, null, null) as ProxySettings,
            `$this$single`.get<Any>(RotatorApiFactory::class, null, null) as RotatorApiFactory,
            `$this$single`.get<Any>(CustomApiUrlStorage::class, null, null) as CustomApiUrlStore,
            `$this$single`.get<Any>(AppSettingsStore::class, null, null) as AppSettings
        )
    }
}
