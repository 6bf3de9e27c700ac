/*
 * Registers one PromoCodeUseCaseImpl built from the service provider, the shared
 * UserRepositoryImpl, an event emitter for transaction updates and a promo-code resolver.
 */
package app.di2

import app.impl.EventEmitter
import app.leaderboard.contract.ServiceProvider
import app.repository.impl.PromoCodeUseCaseImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.module.Module

fun Module.fourDependencySingle() {
    single {
        PromoCodeUseCaseImpl(
            apiScope = get<ServiceProvider>(),
            userRepository = get<UserRepositoryImpl>(),
            promoCodeResolver = get(),
            transactionsUpdateEventSender = get<EventEmitter>(),
        )
    }
}
