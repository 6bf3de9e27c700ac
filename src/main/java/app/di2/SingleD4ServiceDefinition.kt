/*
 * Builds the single TechInfoRepositoryImpl from twelve positional dependencies. Nine are resolved
 * by explicit type and three through untyped get() calls.
 */
package app.di2

import app.coupon.wager.TechInfoFactory
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.TechInfoRepositoryImpl
import app.repository.impl.UpdateRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AbTestStorage
import app.storage.ChannelStorage
import app.storage.CustomApiUrlStorage
import app.storage.FlagsStorageImpl
import app.storage.NotificationStatusStorage
import app.storage.PushTokenStorage
import app.user.network.ApiScopeProvider
import org.koin.dsl.module

val techInfoModule = module {
    single {
        // Arguments are positional, so reordering the constructor's parameters means reordering
        // these calls. Each untyped get() takes its type from the matching constructor parameter.
        TechInfoRepositoryImpl(
            get<FlagsStorageImpl>(),
            get<AbTestStorage>(),
            get<ChannelStorage>(),
            get<PushTokenStorage>(),
            get(),
            get<CustomApiUrlStorage>(),
            get<NotificationStatusStorage>(),
            get(),
            get<ApiScopeProvider>(),
            get<TechInfoFactory>(),
            get<UserRepositoryImpl>(),
            get(),
        )
    }
}
