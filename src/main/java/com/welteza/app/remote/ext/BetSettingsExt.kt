/*
 * Turns the list of Firestore snapshots into BetSettings by taking the document with id
 * "BetSettings". It reads four BigDecimal maps and one live countdown integer from it, and passes
 * each through getOrDefault with the matching value of defaultBetSettings.
 */
package com.welteza.app.remote.ext

import com.google.firebase.firestore.DocumentSnapshot
import com.welteza.app.remote.defaults.RemoteSettingsDefaults
import com.welteza.app.remote.model.BetSettings
import com.welteza.app.util.bigDecimalMapOrNull
import com.welteza.app.util.get
import com.welteza.app.util.getOrDefault
import com.welteza.app.util.intOrNull

fun createBetSettings(documents: List<DocumentSnapshot>): BetSettings {
    // find returns the first snapshot with that id, or null when none matches. The nullable data
    // map then goes through get() to produce the non-null map the second overload requires.
    return createBetSettings(documents.find { it.id == "BetSettings" }?.data.get())
}

fun createBetSettings(data: Map<String, Any>): BetSettings {
    val default = RemoteSettingsDefaults.defaultBetSettings

    return BetSettings(
        betStepsMinus = data["bet_steps_minus"].bigDecimalMapOrNull()
            .getOrDefault(default.betStepsMinus),
        betStepsPlus = data["bet_steps_plus"].bigDecimalMapOrNull()
            .getOrDefault(default.betStepsPlus),
        defaultStakes = data["default_stakes"].bigDecimalMapOrNull()
            .getOrDefault(default.defaultStakes),
        minBets = data["min_bets"].bigDecimalMapOrNull()
            .getOrDefault(default.minBets),
        liveCountdown = data["live_countdown"].intOrNull()
            .getOrDefault(default.liveCountdown)
    )
}
