/*
 * Exposes the KztBetCurrencyProvider singleton that ttModule registers under the
 * BetCurrencyProvider interface.
 */
package app.di2

import app.domain.auth.BetCurrencyProvider
import app.repository.impl.KztBetCurrencyProvider
import org.koin.dsl.module

val profileModule = module {
    single<BetCurrencyProvider> {
        get<KztBetCurrencyProvider>()
    }
}
