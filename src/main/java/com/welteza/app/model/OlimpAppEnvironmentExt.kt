/*
 * Read user-dependent values from OlimpAppEnvironment, falling back to defaults while no user is
 * logged in, plus two settings shortcuts.
 */
package com.welteza.app.model

import com.welteza.app.model.forUISettings.UITypeSet
import com.welteza.app.uiCore.UserRounder

fun OlimpAppEnvironment.isFractionalCoefficients(): Boolean {
    return userSettings().gameSettings.isFractionalCoefficients
}

fun OlimpAppEnvironment.getUITypeSet(): UITypeSet {
    return userSettings().getUISettings().getUITypeSet()
}

val OlimpAppEnvironment.userCurrencySymbol: String
    get() = userCurrency.symbol

val OlimpAppEnvironment.userCurrency: BetCurrency
    get() = user()?.currency() ?: getUnknownCurrency()

val OlimpAppEnvironment.userBetBalance: BetBalance
    get() = user()?.betBalance ?: BetBalance.zeroBetBalance

/**
 * Rounding follows the logged-in user's decimals; with no user, UserRounder.default applies.
 */
val OlimpAppEnvironment.userRounder: UserRounder
    get() = user()?.let { UserRounder(it.decimals) } ?: UserRounder.default
