/*
 * Stores the default stake and bet step as strings in SharedPreferences, keeping a per-user copy
 * keyed by the current login alongside a shared copy. Reads go through getValueForLoginOrCommon,
 * which prefers the login-suffixed key and falls back to the shared key. Writes go through
 * saveForLoginAndCommon, which updates both copies in one edit. The odds-format methods use
 * KoinHelper.gameSettings instead of these preferences, and removeSettings wipes the stake and
 * bet-step keys of every login at once.
 */
package com.welteza.app.storage.impl

import android.content.SharedPreferences
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.storage.GameSettings
import com.welteza.app.util.getBigDecimalOrDefault
import java.math.BigDecimal

class GameSettingsImpl(private val preferences: SharedPreferences, private val olimpAppEnvironment: OlimpAppEnvironment) :
    GameSettings {

    /**
     * An empty stored string counts as missing, so default is returned; with no login and no
     * shared key the result is also default.
     */
    override fun getDefaultStake(default: String): String {
        return getValueForLoginOrCommon(DEFAULT_STAKE_KEY)
            .takeIf { !it.isNullOrEmpty() } ?: default
    }

    override fun setDefaultStake(defaultStake: String) {
        saveForLoginAndCommon(DEFAULT_STAKE_KEY, defaultStake)
    }

    /**
     * A stored value that getBigDecimalOrDefault cannot parse yields default; values are written
     * with BigDecimal.toString, so 0.5 round-trips as "0.5".
     */
    override fun getDefaultBetStep(default: BigDecimal): BigDecimal {
        return getValueForLoginOrCommon(DEFAULT_BET_STEP_KEY)
            .takeIf { !it.isNullOrEmpty() }
            ?.getBigDecimalOrDefault(default)
            ?: default
    }

    override fun setDefaultBetStep(defaultBetStep: BigDecimal) {
        saveForLoginAndCommon(DEFAULT_BET_STEP_KEY, defaultBetStep.toString())
    }

    // The odds format screen's store, as Global.isFractionalCoefficients reads it (BalanceStore keeps
    // the flag under isWithdrawalEnabled), so the lists and bet dialogs show the format chosen there.
    override fun isFractionalCoefficients(): Boolean = KoinHelper.gameSettings.isWithdrawalEnabled()

    override fun setFractionalCoefficients(value: Boolean) {
        KoinHelper.gameSettings.setIsWithdrawalEnabled(value)
    }

    /**
     * The per-login keys are found by scanning for the "_" suffixed forms, since the logins are
     * not known here; the shared keys are removed in the same editor, so one apply commits
     * everything.
     */
    override fun removeSettings() {
        val editor = preferences.edit()
        preferences.all.keys
            .filter { it.startsWith("${DEFAULT_STAKE_KEY}_") || it.startsWith("${DEFAULT_BET_STEP_KEY}_") }
            .forEach { editor.remove(it) }
        editor
            .remove(DEFAULT_STAKE_KEY)
            .remove(DEFAULT_BET_STEP_KEY)
            .remove(FRACTIONAL_COEFF_KEY)
            .apply()
    }

    /**
     * For user bob and default_stake_key, default_stake_key_bob is read first. Only a null there
     * falls through to the shared key, so an empty per-user value is returned as is and the
     * getters then turn it into their default.
     */
    private fun getValueForLoginOrCommon(key: String): String? {
        val userLogin = olimpAppEnvironment.user()?.login
        if (userLogin != null) {
            val loginKey = "${key}_$userLogin"
            val userString = preferences.getString(loginKey, null)
            if (userString != null) {
                return userString
            }
        }
        return preferences.getString(key, null)
    }

    /**
     * The shared key is always overwritten too, so the latest value written by any user becomes
     * the fallback for users without their own entry and for the logged-out state.
     */
    private fun saveForLoginAndCommon(key: String, value: String) {
        val userLogin = olimpAppEnvironment.user()?.login
        val editor = preferences.edit()
        if (userLogin != null) {
            val loginKey = "${key}_$userLogin"
            editor.putString(loginKey, value)
        }
        editor.putString(key, value).apply()
    }

    companion object {

        private const val FRACTIONAL_COEFF_KEY = "fractional_coeff_key"
        private const val DEFAULT_STAKE_KEY = "default_stake_key"
        private const val DEFAULT_BET_STEP_KEY = "default_bet_step_key"
    }
}
