package app.domain.auth

import com.welteza.app.model.BetCurrency

/**
 * The value may change between calls.
 */
interface BetCurrencyProvider {
    fun getBetCurrency(): BetCurrency
}

val BetCurrencyProvider.betCurrency: BetCurrency get() = getBetCurrency()
