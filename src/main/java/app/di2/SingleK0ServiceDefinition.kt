/*
 * Registers KztBetCurrencyProvider as a singleton, which profileModule exposes as
 * BetCurrencyProvider.
 */
package app.di2

import app.repository.impl.KztBetCurrencyProvider
import org.koin.dsl.module

val ttModule = module {
    single { KztBetCurrencyProvider() }
}
