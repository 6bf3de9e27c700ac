/*
 * Builds a FeedbackRepositoryImpl from four scope objects: the ServiceProvider, UserRepositoryImpl
 * used as the UserSession, FeedbackSentStorageImpl and the app settings store.
 */
package app.di2

import app.config.AppSettings
import app.config.AppSettingsStore
import app.contracts.FeedbackSentStorage
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import app.repository.impl.FeedbackRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.FeedbackSentStorageImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FeedbackRepositoryDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        // Arguments are positional, and each is looked up by its concrete class and then cast to
        // the constructor's interface. An object that lacks that interface throws
        // ClassCastException here.
        return FeedbackRepositoryImpl(
            `$this$single`.get<Any>(ServiceProvider::class, null, null) as ServiceProvider,
            `$this$single`.get<Any>(UserRepositoryImpl::class, null, null) as UserSession,
            `$this$single`.get<Any>(FeedbackSentStorageImpl::class, null, null) as FeedbackSentStorage,
            `$this$single`.get<Any>(AppSettingsStore::class, null, null) as AppSettings
        )
    }
}
