package app.di2

import app.repository.impl.PromoCodeUseCaseImpl
import org.koin.core.module.Module

/**
 * Created once. Every dependency is looked up by concrete class, so binding only an interface
 * would fail to resolve here.
 */
fun Module.fourDependencySingle() {
    single {
        PromoCodeUseCaseImpl(
            apiScope = get(),
            userRepository = get(),
            promoCodeResolver = get(),
            transactionsUpdateEventSender = get(),
        )
    }
}
