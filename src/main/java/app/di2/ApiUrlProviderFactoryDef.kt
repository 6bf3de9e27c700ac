package app.di2

import api.provider.RotatorApiFactory
import app.actions.Logger
import app.apiurl.ApiUrlProviderFactory
import app.config.AppSettings
import app.config.AppSettingsStore
import app.contracts.QuariTiaStore
import app.contracts.ProxySettings
import app.contracts.SessionStorage
import app.impl.LoggerImpl
import app.storage.ClientInfoStorage
import app.storage.QuariTiaStorage
import app.storage.ProxySettingsStorage
import app.usersession.ChatSource
import kotlin.jvm.functions.Function2

object ApiUrlProviderFactoryDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Seven positional arguments, each requested by implementation class and cast to a
        // contract. RotatorApiFactory must implement ChatSource, and ClientInfoStorage must
        // implement SessionStorage, or the casts throw.
        return ApiUrlProviderFactory(
            `$this$single`.b(null, LoggerImpl::class, null) as Logger,
            m90.e_2.a(`$this$single`),
            `$this$single`.b(null, ClientInfoStorage::class, null) as SessionStorage,
            `$this$single`.b(null, ProxySettingsStorage::class, null) as ProxySettings,
            `$this$single`.b(null, RotatorApiFactory::class, null) as ChatSource,
            `$this$single`.b(null, QuariTiaStorage::class, null) as QuariTiaStore,
            `$this$single`.b(null, AppSettingsStore::class, null) as AppSettings
        )
    }
}
