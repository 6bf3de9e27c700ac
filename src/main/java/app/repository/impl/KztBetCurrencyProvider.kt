/*
 * Supplies one fixed currency object, held in a static companion field, so every call returns the
 * same instance.
 */
package app.repository.impl

import app.domain.auth.BetCurrencyProvider
import com.welteza.app.model.BetCurrency
import java.math.BigDecimal

class KztBetCurrencyProvider : BetCurrencyProvider {

	@Override
	override fun getBetCurrency(): BetCurrency {
		return kztCurrency
	}

	companion object {
		@JvmField
		val kztCurrency = BetCurrency(1, "KZT", "₸", BigDecimal("30"))
	}
}
