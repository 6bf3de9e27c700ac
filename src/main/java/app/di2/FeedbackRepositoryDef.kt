package app.di2

import app.config.AppSettings
import app.config.AppSettingsStore
import app.contracts.FeedbackSentStorage
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import app.repository.impl.FeedbackRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.FeedbackSentStorageImpl
import kotlin.jvm.functions.Function2

object FeedbackRepositoryDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Positional arguments are ServiceProvider, session, sent-state storage and settings.
        // Three are requested by implementation class and cast to their contracts, and each cast
        // throws on mismatch.
        return FeedbackRepositoryImpl(
            `$this$single`.b(null, ServiceProvider::class, null) as ServiceProvider,
            `$this$single`.b(null, UserRepositoryImpl::class, null) as UserSession,
            `$this$single`.b(null, FeedbackSentStorageImpl::class, null) as FeedbackSentStorage,
            `$this$single`.b(null, AppSettingsStore::class, null) as AppSettings
        )
    }
}
