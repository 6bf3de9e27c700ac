/*
 * Persists per-login bet amounts and flags in SharedPreferences and mirrors each one in a
 * MutableStateFlow exposed under the BalanceStore contract. Each amount or flag state holds a
 * LoginBoundValue tagged with the login from keyData. Six of the seven preference keys get that
 * login appended, so each account reads and writes its own copy. initializeStorage must run when
 * the user changes: it swaps keyData, then reloads every state. Setters write the preference and
 * update the flow together, and amounts missing from preferences fall back to remote per-currency
 * defaults.
 */
package app.storage

import android.content.SharedPreferences
import app.common.util.putBooleanPref
import app.common.util.putStringPref
import app.common.util.toPlainDecimal
import app.config.AppSettings
import app.contracts.BalanceStore
import app.contracts.BalanceStore.LoginBoundValue
import app.domain.auth.BetCurrencyProvider
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.User
import com.welteza.app.model.getBetCurrency
import kotlinx.coroutines.flow.MutableStateFlow
import java.math.BigDecimal

class BetSettingsStorage(
    private val preferences: SharedPreferences,
    private val currenciesRepository: BetCurrencyProvider,
    private val remoteSettingsGetter: AppSettings,
) : BalanceStore {
    /**
     * Identifies whose settings are loaded; initializeStorage compares two instances by value, so
     * a change of either login or bet currency triggers a reload.
     */
    data class KeyData(
        val login: String,
        val betCurrency: BetCurrency,
    )

    /**
     * These initial values are read while keyData is still null, so they come from unsuffixed keys
     * with a null login until initializeStorage receives a user.
     */
    private val defaultStakeState = MutableStateFlow(loadDefaultStake())
    override val totalBalanceFlow = defaultStakeState

    private val betStepPlusState = MutableStateFlow(loadBetStepPlus())
    override val updatingFlow = betStepPlusState

    private val betStepMinusState = MutableStateFlow(loadBetStepMinus())
    override val availableFlow = betStepMinusState

    private val defaultFastBetState = MutableStateFlow(loadDefaultFastBet())
    override val balanceFlow = defaultFastBetState

    /**
     * When the key is absent, each flag uses its own default: false here, true for the
     * clear-events flag below.
     */
    private val fastBetEnabledState = MutableStateFlow(withCurrentKeyFlag(preferences.getBoolean(
        withCurrencySuffix("fast_bet_enabled"),
        false,
    )))
    override val isBalanceLoadedFlow = fastBetEnabledState

    private val clearEventsState = MutableStateFlow(withCurrentKeyFlag(preferences.getBoolean(
        withCurrencySuffix(CLEAR_EVENTS_KEY),
        true,
    )))
    override val isBalanceUpdatingFlow = clearEventsState

    /**
     * Stored under a fixed key with no login suffix and kept as a plain Boolean, so one value is
     * shared by every login.
     */
    private val fractionalCoeffState = MutableStateFlow(preferences.getBoolean(FRACTIONAL_COEFF_KEY, false))
    override val isWithdrawalEnabledFlow = fractionalCoeffState

    /**
     * Null until initializeStorage gets a user, and set back to null for a null user; every loader
     * and key helper reads it.
     */
    private var keyData: KeyData? = null

    override fun initializeStorage(user: User?) {
        // A blank or whitespace-only login is replaced by a fixed placeholder, so the key suffix
        // is never empty.
        val newKeyData = user?.let {
            KeyData(
                login = it.info.login.ifBlank { "empty_login" },
                betCurrency = it.getBetCurrency(),
            )
        }

        // The same login and currency as before means the states already hold the right values, so
        // nothing is reread.
        if (keyData == newKeyData) return

        // keyData must be assigned before the reload, because the loaders build their keys and
        // fallback currency from it.
        keyData = newKeyData
        clearBalancesAndStates()
    }

    /**
     * Only reads preferences, never writes or removes them, so the previous login's values stay
     * under their own suffixed keys and reappear when that login returns.
     */
    override fun clearBalancesAndStates() {
        betStepPlusState.value = loadBetStepPlus()
        betStepMinusState.value = loadBetStepMinus()
        defaultStakeState.value = loadDefaultStake()
        defaultFastBetState.value = loadDefaultFastBet()
        fastBetEnabledState.value = withCurrentKeyFlag(preferences.getBoolean(
            withCurrencySuffix("fast_bet_enabled"),
            false,
        ))
        clearEventsState.value = withCurrentKeyFlag(preferences.getBoolean(
            withCurrencySuffix(CLEAR_EVENTS_KEY),
            true,
        ))
        fractionalCoeffState.value = preferences.getBoolean(FRACTIONAL_COEFF_KEY, false)
    }

    override fun getFreeSumDefault(): BigDecimal = defaultFastBetState.value.value

    override fun isBalanceLoaded(): Boolean = fastBetEnabledState.value.value

    override fun isBalanceUpdating(): Boolean = clearEventsState.value.value

    override fun isWithdrawalEnabled(): Boolean = fractionalCoeffState.value

    override fun getIgnoreClearEvents(): BigDecimal = defaultStakeState.value.value

    override fun getTotalBalanceDefault(): BigDecimal = betStepPlusState.value.value

    /**
     * Every amount setter follows this pattern: wrap the value with the current login, and only
     * when it is not equal to the current state write the preference and then emit, so repeated
     * equal calls cause no disk write.
     */
    override fun saveTotalBalanceDefault(sum: BigDecimal) {
        val newValue = withCurrentKey(sum)
        if (betStepPlusState.value != newValue) {
            preferences.putStringPref(withCurrencySuffix(BET_STEP_PLUS_KEY), sum.toPlainDecimal())
            betStepPlusState.value = newValue
        }
    }

    override fun setBalanceLoaded(boolean: Boolean) {
        val newValue = withCurrentKeyFlag(boolean)
        if (fastBetEnabledState.value != newValue) {
            preferences.putBooleanPref(withCurrencySuffix("fast_bet_enabled"), boolean)
            fastBetEnabledState.value = newValue
        }
    }

    override fun setBalanceUpdating(boolean: Boolean) {
        val newValue = withCurrentKeyFlag(boolean)
        if (clearEventsState.value != newValue) {
            preferences.putBooleanPref(withCurrencySuffix(CLEAR_EVENTS_KEY), boolean)
            clearEventsState.value = newValue
        }
    }

    override fun setIgnoreClearEvents(sum: BigDecimal) {
        val newValue = withCurrentKey(sum)
        if (defaultStakeState.value != newValue) {
            preferences.putStringPref(withCurrencySuffix(DEFAULT_STAKE_KEY), sum.toPlainDecimal())
            defaultStakeState.value = newValue
        }
    }

    override fun getTotalBalance(): BigDecimal = betStepMinusState.value.value

    override fun setTotalBalanceDefault(sum: BigDecimal) {
        val newValue = withCurrentKey(sum)
        if (betStepMinusState.value != newValue) {
            preferences.putStringPref(withCurrencySuffix(BET_STEP_MINUS_KEY), sum.toPlainDecimal())
            betStepMinusState.value = newValue
        }
    }

    override fun setFreeSumDefault(sum: BigDecimal) {
        val newValue = withCurrentKey(sum)
        if (defaultFastBetState.value != newValue) {
            preferences.putStringPref(withCurrencySuffix(DEFAULT_FAST_BET_KEY), sum.toPlainDecimal())
            defaultFastBetState.value = newValue
        }
    }

    /**
     * Compares plain Booleans because this state carries no login tag.
     */
    override fun setIsWithdrawalEnabled(isEnabled: Boolean) {
        if (fractionalCoeffState.value != isEnabled) {
            preferences.putBooleanPref(FRACTIONAL_COEFF_KEY, isEnabled)
            fractionalCoeffState.value = isEnabled
        }
    }

    /**
     * A missing, blank or unparsable stored string, such as "abc", for which toBigDecimalOrNull
     * gives null, falls back to the remote per-currency value; with no user the currency passed is
     * null.
     */
    private fun loadBetStepPlus(): LoginBoundValue<BigDecimal> {
        return withCurrentKey(
            preferences.getString(withCurrencySuffix(BET_STEP_PLUS_KEY), null)
                ?.takeIf { it.isNotBlank() }
                ?.toBigDecimalOrNull()
                ?: remoteSettingsGetter.betSettings.betStepPlusForCurrency(
                    betCurrency = keyData?.betCurrency,
                    currenciesRepository = currenciesRepository,
                )
        )
    }

    private fun loadDefaultStake(): LoginBoundValue<BigDecimal> {
        return withCurrentKey(
            preferences.getString(withCurrencySuffix(DEFAULT_STAKE_KEY), null)
                ?.takeIf { it.isNotBlank() }
                ?.toBigDecimalOrNull()
                ?: remoteSettingsGetter.betSettings.defaultStakeForCurrency(
                    betCurrency = keyData?.betCurrency,
                    currenciesRepository = currenciesRepository,
                )
        )
    }

    private fun loadBetStepMinus(): LoginBoundValue<BigDecimal> {
        return withCurrentKey(
            preferences.getString(withCurrencySuffix(BET_STEP_MINUS_KEY), null)
                ?.takeIf { it.isNotBlank() }
                ?.toBigDecimalOrNull()
                ?: remoteSettingsGetter.betSettings.betStepMinusForCurrency(
                    betCurrency = keyData?.betCurrency,
                    currenciesRepository = currenciesRepository,
                )
        )
    }

    private fun loadDefaultFastBet(): LoginBoundValue<BigDecimal> {
        return withCurrentKey(
            preferences.getString(withCurrencySuffix(DEFAULT_FAST_BET_KEY), null)
                ?.takeIf { it.isNotBlank() }
                ?.toBigDecimalOrNull()
                ?: remoteSettingsGetter.betSettings.defaultStakeForCurrency(
                    betCurrency = keyData?.betCurrency,
                    currenciesRepository = currenciesRepository,
                )
        )
    }

    /**
     * Tags the amount with the current login, or with null when no user is set.
     */
    private fun withCurrentKey(value: BigDecimal): LoginBoundValue<BigDecimal> =
        LoginBoundValue(
            value = value,
            login = keyData?.login,
        )

    private fun withCurrentKeyFlag(value: Boolean): LoginBoundValue<Boolean> =
        LoginBoundValue(
            value = value,
            login = keyData?.login,
        )

    /**
     * Appends the current login: with login u1, default_stake_key becomes default_stake_key_u1,
     * and with no keyData the bare key is used.
     */
    private fun withCurrencySuffix(key: String): String {
        val currentKeyData = keyData ?: return key
        return "${key}_${currentKeyData.login}"
    }

    /**
     * Renaming any of these strings leaves values already saved under the old key unread.
     */
    private companion object {
        private const val FRACTIONAL_COEFF_KEY = "fractional_coeff_key"
        private const val DEFAULT_STAKE_KEY = "default_stake_key"
        private const val BET_STEP_PLUS_KEY = "default_bet_step_plus"
        private const val BET_STEP_MINUS_KEY = "default_bet_step_minus"
        private const val DEFAULT_FAST_BET_KEY = "default_fast_bet_key"
        private const val CLEAR_EVENTS_KEY = "clear_events_after_bet_key"
    }
}
