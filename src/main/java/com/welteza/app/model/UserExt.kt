/*
 * Extensions on User for display: amounts are rounded by a UserRounder built from the user's
 * decimals, formatted by MoneyFormatter, and replaced by "***" when hidden.
 */
package com.welteza.app.model

import app.common.util.MoneyFormatter

import app.ui.base3.UserRounder

/**
 * The currency comes from the shared repository, so a null user and any user get the same result.
 */
val User?.betCurrency: BetCurrency
    get() {
        val currenciesRepository = KoinHelper.currenciesRepository
        this?.info
        return currenciesRepository.getBetCurrency()
    }

fun User.getUiBalance(isHidden: Boolean, forceShowCurrency: Boolean = false): String {
    val formattedUserBalance = if (isHidden) {
        "***"
    } else {
        MoneyFormatter.formatAmount(userRounder.clampAndRound(null, balance.value))
    }

    // A blank symbol adds no suffix, while a hidden balance with symbol "$" gives "*** $".
    val currencyStr = betCurrency.symbol.trim().toString().let {
        if (it.isNotBlank()) {
            " $it"
        } else {
            ""
        }
    }

    return "$formattedUserBalance$currencyStr"
}

fun User.getUiBonusBalance(isHidden: Boolean): String {
    return if (isHidden) "***" else MoneyFormatter.formatAmount(
        userRounder.clampAndRound(null, bonusBalance)
    )
}

/**
 * A null user falls back to UserRounder.ZERO instead of reading info.
 */
val User?.userRounder: UserRounder
    get() = if (this == null) UserRounder.ZERO else UserRounder(info.decimals)
