package app.domain.auth

import com.welteza.app.model.BetCurrency

/**
 * A val here only forbids assignment through this interface; the value may still change between
 * reads.
 */
interface BetCurrencyProvider {
    val betCurrency: BetCurrency
}
