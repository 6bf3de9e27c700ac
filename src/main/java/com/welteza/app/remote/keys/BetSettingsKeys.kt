/*
 * Holds the BetSettings section name and the field names for minimum bets, live countdown, default
 * stakes and the minus and plus bet steps.
 */
package com.welteza.app.remote.keys

object BetSettingsKeys {
    const val KEY = "BetSettings"

    const val MIN_BETS_KEY = "min_bets"
    const val LIVE_COUNTDOWN_KEY = "live_countdown"
    const val DEFAULT_STAKES_KEY = "default_stakes"
    const val BET_STEPS_MINUS_KEY = "bet_steps_minus"
    const val BET_STEPS_PLUS_KEY = "bet_steps_plus"
}
