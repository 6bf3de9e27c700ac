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
import kotlin.jvm.functions.Function2

object SettingsRepositoryDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // This uses c rather than b and casts to a nullable type, so a null result is passed on to
        // SettingsRepositoryImpl instead of throwing.
        val scopedSessionProvider = `$this$single`.c(null, ScopedSessionProvider::class, null) as ScopedSessionProvider?
        val appSettingsStorage = `$this$single`.b(null, AppSettingsStorageImpl::class, null) as AppSettingsStorageImpl
        val changeableCoefficientStorage: ChangeableCoefficientStorage =
            `$this$single`.b(null, ChangeableCoefficientStorage::class, null) as ChangeableCoefficientStorage
        val betSettingsStorage = `$this$single`.b(null, BetSettingsStorage::class, null) as BetSettingsStorage
        val proxySettingsStorage = `$this$single`.b(null, ProxySettingsStorage::class, null) as ProxySettingsStorage
        val languageSettingsStorage = `$this$single`.b(null, LanguageSettingsStorage::class, null) as LanguageSettingsStorage
        val newYearRepository = `$this$single`.b(null, NewYearRepositoryImpl::class, null) as NewYearRepositoryImpl
        val quickLoginStorage = `$this$single`.b(null, QuickLoginStorageImpl::class, null) as QuickLoginStorageImpl
        val notificationStatusStorage =
            `$this$single`.b(null, NotificationStatusStorage::class, null) as NotificationStatusStorage
        // Arguments are positional. newYearRepository is obtained before quickLoginStorage but
        // goes last, so keep this list in step with the constructor, not with the requests above.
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
