/*
 * Assembles a SettingsRepositoryImpl from nine objects resolved from the scope. Eight of them are
 * required, and a missing one makes construction throw. The scoped session provider is optional.
 * All are first fetched into locals and then passed positionally, and the order of the arguments
 * differs from the order in which the locals are fetched.
 */
package app.di2

import app.domain.auth.ScopedSessionProvider
import app.repository.impl.NewYearRepositoryImpl
import app.repository.impl.SettingsRepositoryImpl
import app.storage.AppSettingsStorageImpl
import app.storage.BetSettingsStorage
import app.storage.ChangeableCoefficientStorage
import app.storage.LanguageSettingsStorage
import app.storage.NotificationStatusStorage
import app.storage.ProxySettingsStorage
import app.storage.QuickLoginStorageImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SettingsRepositoryDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        // getOrNull yields null instead of throwing when no ScopedSessionProvider can be resolved.
        // The nullable cast passes that null straight to the repository, whose first parameter
        // must therefore accept null.
        val scopedSessionProvider = `$this$single`.getOrNull<Any>(ScopedSessionProvider::class, null, null) as ScopedSessionProvider?
        val appSettingsStorage = `$this$single`.get<Any>(AppSettingsStorageImpl::class, null, null) as AppSettingsStorageImpl
        val changeableCoefficientStorage: ChangeableCoefficientStorage =
            `$this$single`.get<Any>(ChangeableCoefficientStorage::class, null, null) as ChangeableCoefficientStorage
        val betSettingsStorage = `$this$single`.get<Any>(BetSettingsStorage::class, null, null) as BetSettingsStorage
        val proxySettingsStorage = `$this$single`.get<Any>(ProxySettingsStorage::class, null, null) as ProxySettingsStorage
        val languageSettingsStorage = `$this$single`.get<Any>(LanguageSettingsStorage::class, null, null) as LanguageSettingsStorage
        // newYearRepository is fetched before quickLoginStorage and notificationStatusStorage but
        // is passed as the last argument. When reordering, match the constructor's parameters, not
        // this fetch order.
        val newYearRepository = `$this$single`.get<Any>(NewYearRepositoryImpl::class, null, null) as NewYearRepositoryImpl
        val quickLoginStorage = `$this$single`.get<Any>(QuickLoginStorageImpl::class, null, null) as QuickLoginStorageImpl
        val notificationStatusStorage =
            `$this$single`.get<Any>(NotificationStatusStorage::class, null, null) as NotificationStatusStorage
        return SettingsRepositoryImpl(
            scopedSessionProvider,
            appSettingsStorage,
            changeableCoefficientStorage,
            betSettingsStorage,
            proxySettingsStorage,
            languageSettingsStorage,
            quickLoginStorage,
            notificationStatusStorage,
            newYearRepository
        )
    }
}
