/*
 * Per-currency bet limits from remote settings, held in four maps keyed by the currency id as a
 * string. Each lookup turns the id into its string and, if the map has no such key, falls back to
 * a minimum bet. The forms that take a BetCurrencyProvider fall back to the provider's betCurrency
 * minimum, and the single-argument forms fall back to the given currency's own minBet. equals and
 * hashCode cover all six properties.
 */
package com.welteza.app.remote.model

import app.config2.RemoteSettingsDefaults
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.betCurrency
import com.welteza.app.model.BetCurrency
import java.math.BigDecimal

class BetSettings(
    val minBets: Map<String, BigDecimal>,
    val betStepsMinus: Map<String, BigDecimal>,
    val betStepsPlus: Map<String, BigDecimal>,
    val defaultStakes: Map<String, BigDecimal>,
    // The com.welteza.app.remote settings carry no video bet settings and the app.config2 ones no
    // live countdown: each takes the other's default.
    val videoBetSettings: VideoBetSettings = RemoteSettingsDefaults.betSettings.videoBetSettings,
    val liveCountdown: Int = 0,
) {

    /**
     * The result comes from currenciesRepository.betCurrency alone, whichever currency the caller
     * passed in.
     */
    private fun getMinBet(currenciesRepository: BetCurrencyProvider, currencyId: Int?): BigDecimal {
        return currenciesRepository.betCurrency.minBet
    }

    fun betStepMinusForCurrency(betCurrency: BetCurrency?, currenciesRepository: BetCurrencyProvider): BigDecimal {
        // With a null currency, id.toString() gives the key "null", so the fallback applies unless
        // a map holds that key. For example, with betStepsMinus {"3" to 0.1}, id 3 gives 0.1 and
        // id 5 gives the provider's minimum bet.
        return betStepsMinus[betCurrency?.id.toString()] ?: getMinBet(currenciesRepository, betCurrency?.id)
    }

    fun betStepPlusForCurrency(betCurrency: BetCurrency?, currenciesRepository: BetCurrencyProvider): BigDecimal {
        return betStepsPlus[betCurrency?.id.toString()] ?: getMinBet(currenciesRepository, betCurrency?.id)
    }

    fun defaultStakeForCurrency(betCurrency: BetCurrency?, currenciesRepository: BetCurrencyProvider): BigDecimal {
        return defaultStakes[betCurrency?.id.toString()] ?: getMinBet(currenciesRepository, betCurrency?.id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetSettings) return false
        if (minBets != other.minBets) return false
        if (betStepsMinus != other.betStepsMinus) return false
        if (betStepsPlus != other.betStepsPlus) return false
        if (defaultStakes != other.defaultStakes) return false
        if (videoBetSettings != other.videoBetSettings) return false
        if (liveCountdown != other.liveCountdown) return false
        return true
    }

    override fun hashCode(): Int {
        var result = minBets.hashCode()
        result = 31 * result + betStepsMinus.hashCode()
        result = 31 * result + betStepsPlus.hashCode()
        result = 31 * result + defaultStakes.hashCode()
        result = 31 * result + videoBetSettings.hashCode()
        // liveCountdown is already an Int and joins the hash directly.
        result = 31 * result + liveCountdown
        return result
    }

    /**
     * Keys are the decimal text of the id, so id 12 looks up "12". A map keyed any other way never
     * matches, and every call then returns the fallback.
     */
    fun minBetForCurrency(betCurrency: BetCurrency?, currenciesRepository: BetCurrencyProvider): BigDecimal {
        return minBets[betCurrency?.id.toString()] ?: getMinBet(currenciesRepository, betCurrency?.id)
    }

    // The forms callers use with the currency alone: its own minimum bet is the fallback.
    fun minBetForCurrency(betCurrency: BetCurrency): BigDecimal = minBets[betCurrency.id.toString()] ?: betCurrency.minBet

    fun betStepMinusForCurrency(betCurrency: BetCurrency): BigDecimal = betStepsMinus[betCurrency.id.toString()] ?: betCurrency.minBet

    fun betStepPlusForCurrency(betCurrency: BetCurrency): BigDecimal = betStepsPlus[betCurrency.id.toString()] ?: betCurrency.minBet

    fun defaultStakeForCurrency(betCurrency: BetCurrency): BigDecimal = defaultStakes[betCurrency.id.toString()] ?: betCurrency.minBet

    override fun toString(): String {
        return "BetSettings(minBets=$minBets, betStepsMinus=$betStepsMinus, betStepsPlus=$betStepsPlus, defaultStakes=$defaultStakes, videoBetSettings=$videoBetSettings)"
    }
}
