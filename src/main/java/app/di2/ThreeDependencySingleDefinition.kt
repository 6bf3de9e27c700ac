/*
 * Registers one QuickLoginRepositoryImpl from the service provider, the UserRepositoryImpl
 * singleton and quick-login storage, which UserRepositoryImpl itself also takes.
 */
package app.di2

import app.leaderboard.contract.ServiceProvider
import app.repository.impl.QuickLoginRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.QuickLoginStorageImpl
import org.koin.core.module.Module

fun Module.threeDependencySingle() {
    single {
        QuickLoginRepositoryImpl(
            apiScope = get<ServiceProvider>(),
            userRepository = get<UserRepositoryImpl>(),
            quickLoginStorage = get<QuickLoginStorageImpl>(),
        )
    }
}
