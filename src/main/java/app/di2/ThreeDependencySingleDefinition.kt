package app.di2

import app.leaderboard.contract.ServiceProvider
import app.repository.impl.QuickLoginRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.QuickLoginStorageImpl
import org.koin.core.module.Module

/**
 * Created once and shared. It resolves UserRepositoryImpl by its concrete class, so that exact
 * type must be registered.
 */
fun Module.threeDependencySingle() {
    single {
        QuickLoginRepositoryImpl(
            serviceProvider = get<ServiceProvider>(),
            userSession = get<UserRepositoryImpl>(),
            quickLoginStorage = get<QuickLoginStorageImpl>(),
        )
    }
}
